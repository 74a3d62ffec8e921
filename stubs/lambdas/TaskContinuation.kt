// Stand-in for the messaging SDK's continuation after the token: keeps the token it was given locally.
package lambdas

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class TaskContinuation(val kind: Int) : SuccessContinuation<String, Void?> {
    var token: String? = null

    override fun then(result: String?): Task<Void?> {
        token = result
        return Tasks.forResult(null)
    }
}
