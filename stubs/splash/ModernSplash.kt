// Stand-in declarations: names that only a library role merged into app/dispatch/CallbackAdapter.kt uses (nothing constructs that role); they carry no behaviour.
package splash

import mx.zalnerio.descargarvideos.activities.SplashScreen

class ModernSplash(val activity: SplashScreen)
