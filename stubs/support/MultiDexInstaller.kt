// Stand-in for androidx.multidex's installer: every VM this app runs on (ART, the JVM under Robolectric)
// loads all dex files itself, so there is nothing to patch.
package support

import android.content.Context
import java.io.File

object MultiDexInstaller {
    val isVmMultidexCapable = true

    fun doInstallation(context: Context, sourceApk: File, dataDir: File) {
    }
}
