// Stand-in for Firebase Cloud Messaging: a local token, kept on this device; nothing is sent.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    /** The token task the app continues from. */
    val token: Task<String> = Tasks.forResult(UUID.randomUUID().toString())

    companion object {
        private val shared by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = shared
    }
}
