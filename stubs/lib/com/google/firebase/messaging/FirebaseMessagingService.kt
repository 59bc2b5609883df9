// Stand-in for Firebase Cloud Messaging's service, which Maven Central doesn't serve: push is a
// device service, so nothing delivers messages or tokens here; the app's subclass runs as a plain
// Android service and a test may call its callbacks itself.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
