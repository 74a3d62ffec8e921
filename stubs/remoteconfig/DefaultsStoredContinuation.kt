// Stand-in for Remote Config's continuation after the defaults are stored: nothing more to do.
package remoteconfig

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import configstore.ConfigSnapshot

class DefaultsStoredContinuation(val kind: Int) : SuccessContinuation<ConfigSnapshot, Void?> {
    override fun then(result: ConfigSnapshot?): Task<Void?> = Tasks.forResult(null)
}
