// Stand-in for the ads SDK's hook after a full-screen ad is closed: nothing to restore here; it keeps
// the screen the last closed ad returned to.
package ads

import android.app.Activity

object AdHelper {
    @JvmField
    var returnedTo: Activity? = null

    @JvmStatic
    fun afterAdDismissed(activity: Activity?) {
        returnedTo = activity
    }
}
