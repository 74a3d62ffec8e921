package mx.zalnerio.descargarvideos.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import mx.zalnerio.descargarvideos.R

/** Fetches a video's formats through yt-dlp and queues the download of the last one. */
class DLApiActivity : AppCompatActivity() {
    var url: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dlapi)
        Thread(DLApiFetchRunnable(this, 0)).start()
    }
}
