// Stand-in for Play Core's in-app update: the check always answers that no update is available.
package com.google.android.play.core.appupdate

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class AppUpdateInfo(private val availableVersionCode: Int) {
    /** 1 = no update available. */
    fun updateAvailability() = 1

    fun availableVersionCode() = availableVersionCode

    fun isUpdateTypeAllowed(type: Int) = false
}

class AppUpdateManager(private val context: Context) {
    /**
     * Resolves at once with version 0 and no update; Play Core queries the Play Store.
     */
    val appUpdateInfo: Task<AppUpdateInfo>
        get() = Tasks.forResult(AppUpdateInfo(0))

    @Throws(IntentSender.SendIntentException::class)
    fun startUpdateFlowForResult(info: AppUpdateInfo, updateType: Int, activity: Activity, requestCode: Int): Boolean =
        throw IntentSender.SendIntentException("no update available")
}

object AppUpdateManagerFactory {
    @JvmStatic
    fun create(context: Context) = AppUpdateManager(context)
}
