// Stand-in for Firebase Cloud Messaging's message (see FirebaseMessagingService.kt): a push
// message with its optional notification part.
package com.google.firebase.messaging

class RemoteMessage(val notification: Notification? = null) {
    class Notification(val title: String?, val body: String?)
}
