// Stand-in declarations: names that only a library role merged into app/dispatch/CallbackAdapter.kt uses (nothing constructs that role); they carry no behaviour.
package compat

import mx.zalnerio.descargarvideos.activities.SplashScreen

class InstanceHolder(@JvmField var instance: Any?)

class LegacySplash(val activity: SplashScreen)

class WorkId(val workSpecId: String)
