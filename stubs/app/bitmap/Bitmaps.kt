// Stand-in declarations: names that only the library roles merged into app/media/TaskWrapper.kt use (nothing constructs those roles); they carry no behaviour.
package app.bitmap

import android.graphics.Bitmap
import app.options.Priority
import app.pool.BitmapRecycler
import java.io.File

class PooledBitmap(val bitmap: Bitmap, val recycler: BitmapRecycler)

abstract class BitmapFileEncoder {
    abstract fun encode(bitmap: PooledBitmap, file: File?, options: Priority?): Boolean
}
