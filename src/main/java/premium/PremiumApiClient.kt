package premium

import android.content.Context

/** Records the premium state the start-up check found ("ppp" premium, "nnn" not) where the screens read it. */
class PremiumApiClient(private val context: Context) {
    fun reportStatus(status: String) {
        context.getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).edit().putString("inappads", status).apply()
    }
}
