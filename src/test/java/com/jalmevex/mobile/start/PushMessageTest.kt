/*
 * Hands a push message straight to the app's NotificationService, as the platform would on
 * arrival. It then reads back what the service posted through Robolectric's shadow of the
 * NotificationManager.
 */
package com.jalmevex.mobile.start

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.jalmevex.mobile.notifications.NotificationService
import com.jalmevex.mobile.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push message that reaches the phone is shown as a notification. */
class PushMessageTest : AppTest() {
    @Test
    fun pushMessageIsShownAsANotification() {
        // The app is launched first, so the service runs inside a started app.
        start()
        // What the push service hands the app when a message arrives.
        Robolectric.setupService(NotificationService::class.java)
            .onMessageReceived(RemoteMessage(RemoteMessage.Notification("Money in", "You received PHP 500.00")))
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails if the message posted no notification or more than one.
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Money in", shown.extras.getString(Notification.EXTRA_TITLE))
        // The text extra is held as a CharSequence, so it is turned into a String before
        // comparing.
        assertEquals("You received PHP 500.00", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }
}
