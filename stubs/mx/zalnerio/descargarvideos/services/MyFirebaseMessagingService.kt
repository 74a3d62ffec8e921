// Stand-in for the app's Firebase messaging service: no message arrives here, so it holds only the
// overlay layout that a message would have set.
package mx.zalnerio.descargarvideos.services

import android.view.WindowManager

class MyFirebaseMessagingService {
    companion object {
        @JvmField
        var overlayParams: WindowManager.LayoutParams? = null
    }
}
