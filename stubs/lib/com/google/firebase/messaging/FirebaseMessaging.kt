// Stand-in for Firebase Cloud Messaging (a push service, not on Maven Central): a plain stand-in
// that gives this install one push token, made on first use, and delivers no messages.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import java.util.UUID

class FirebaseMessaging private constructor() {

    private val installToken: String by lazy { UUID.randomUUID().toString() }

    val token: Task<String> get() = Task.forResult(installToken)

    companion object {
        private val installInstance by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = installInstance
    }
}
