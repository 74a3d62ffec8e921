// Stand-in declarations: names that only the library roles merged into app/media/TaskWrapper.kt use (nothing constructs those roles); they carry no behaviour.
package app.options

import java.io.File

class Priority

interface ResultHandler {
    fun encode(resource: Any?, file: File?, options: Priority?): Boolean

    fun encodeStrategy(options: Priority?): Int
}
