// Stand-in for the ads SDK's init-complete listener the application hands to MobileAds: logs that ads are ready.
package callbacks

import android.util.Log
import com.google.android.gms.ads.OnInitializationCompleteListener
import mx.zalnerio.descargarvideos.AppController

class AppControllerCallback(val controller: AppController, val kind: Int) : OnInitializationCompleteListener {
    override fun onInitializationComplete() {
        Log.i("Ads", "ads initialised ($kind)")
    }
}
