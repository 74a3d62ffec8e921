// Stand-in for the ads SDK's hook after a full-screen ad is closed: nothing to restore here.
package ads

import android.app.Activity

object AdHelper {
    @JvmStatic
    fun afterAdDismissed(activity: Activity?) {
    }
}
