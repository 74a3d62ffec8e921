// Stand-in declarations: names that only a library role merged into app/dispatch/CallbackAdapter.kt uses (nothing constructs that role); they carry no behaviour.
package profile

import java.io.Serializable

interface InstallCallback {
    fun onInstallResult(i: Int, result: Serializable?)

    fun onProfileCompressed()
}
