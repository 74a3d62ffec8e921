package app.common

import android.content.Context
import com.google.gson.Gson
import mx.zalnerio.descargarvideos.models.instawithlogin.ModelInstagramPref

/** Reads the Instagram login the login screen keeps in the app's preferences. */
class PrefStore(private val context: Context) {
    fun loadInstagramPref(): ModelInstagramPref? {
        val json = context.getSharedPreferences("Allvideodownloaderinstaprefs", Context.MODE_PRIVATE)
            .getString("instadata", null) ?: return null
        return Gson().fromJson(json, ModelInstagramPref::class.java)
    }
}
