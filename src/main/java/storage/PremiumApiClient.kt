package storage

import android.content.Context
import android.content.SharedPreferences

/** The app's preferences ("whatsapp_pref") with an editor slot, as onboarding uses them. */
class PremiumApiClient(context: Context) {
    var preferences: SharedPreferences = context.getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE)
    var editor: SharedPreferences.Editor? = null
}
