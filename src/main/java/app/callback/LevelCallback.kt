package app.callback

import android.util.Log
import io.reactivex.rxjava3.observers.DisposableCompletableObserver

/**
 * Completion observer that logs completion for actions other than 0-3 and ignores errors.
 */
class LevelCallback(private val action: Int) : DisposableCompletableObserver() {

    /**
     * Actions 0-3 complete silently.
     */
    override fun onComplete() {
        when (action) {
            0 -> {}
            1 -> {}
            2 -> {}
            3 -> {}
            else -> Log.e("configureRxJavaSuccessHandler", "Done")
        }
    }

    /**
     * Errors are dropped, so failures are neither logged nor rethrown.
     */
    override fun onError(e: Throwable) {
    }
}
