/*
 * Wraps a Worker as a no-argument function that reads its foregroundInfo on each call.
 */
package androidx.work

class CoM9_2(private val worker: Worker) :
    Function0<ForegroundInfo?> {
    override fun invoke(): ForegroundInfo {
        return worker.foregroundInfo
    }
}
