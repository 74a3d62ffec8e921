// Stand-in for Google Play In-App Updates (com.google.android.play:app-update): never an update.
package com.google.android.play.core.appupdate

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** What Play answers about this app: no update available (availability 1). */
class AppUpdateInfo {
    fun updateAvailability(): Int = 1
    fun availableVersionCode(): Int = 0
    fun isUpdateTypeAllowed(type: Int): Boolean = false
}

class AppUpdateManager {
    fun getAppUpdateInfo(): Task<AppUpdateInfo> = Tasks.forResult(AppUpdateInfo())

    /** No flow is ever started: there is no update. */
    @Throws(android.content.IntentSender.SendIntentException::class)
    fun startUpdateFlowForResult(info: AppUpdateInfo, type: Int, activity: Activity, requestCode: Int): Boolean = false
}

object AppUpdateManagerFactory {
    @JvmStatic
    fun create(context: Context): AppUpdateManager = AppUpdateManager()
}
