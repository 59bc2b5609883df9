/*
 * Receives Firebase Cloud Messaging pushes, shows each message's notification payload as a system
 * notification, and reacts to token rotation. onCreate registers the channel on Android O and
 * later, and onMessageReceived posts to it using the same channel id string resource. onNewToken,
 * when a previous token is stored, runs the delete-subscription use case for that old token and
 * hands the new one to updateToken. The subscription it creates is held in a CompositeDisposable
 * that onDestroy clears.
 */
package com.jalmevex.mobile.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.RemoteMessage
import com.jalmevex.mobile.R
import com.google.firebase.messaging.FirebaseMessagingService
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.util.concurrent.ThreadLocalRandom
import unnamed.DeletePushSubscriptionUseCase
import unnamed.LastFirebaseTokenProvider
import unnamed.PushTokenManager
import unnamed.RxSchedulers
import unnamed.applySchedulers
import unnamed.lastToken

class NotificationService : FirebaseMessagingService(), KoinComponent {

    /**
     * Koin's inject is lazy, so each dependency resolves on first use rather than when the service
     * is constructed.
     */
    private val schedulers by inject<RxSchedulers>()
    private val pushRepository by inject<PushTokenManager>()
    private val deletePushSubscriptionUseCase by inject<DeletePushSubscriptionUseCase>()
    private val tokenStore by inject<LastFirebaseTokenProvider>()

    /**
     * Holds subscriptions started in onNewToken until onDestroy clears them.
     */
    private val disposables = CompositeDisposable()

    override fun onMessageReceived(message: RemoteMessage) {
        // Only messages with a notification payload are shown; data-only messages pass through
        // without effect.
        message.notification?.also { notification ->
            val title = notification.title
            val body = notification.body
            val channelId = getString(R.string.channel_id)
            // A random id per message makes each push its own notification instead of replacing an
            // earlier one.
            val notificationId = ThreadLocalRandom.current().nextInt()

            val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            val intent = Intent()
            val pendingIntent = PendingIntent.getActivity(
                applicationContext,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )

            val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.logo_no_text)
                .setContentTitle(title)
                .setContentText(body)
                .setSound(sound)
                .setAutoCancel(true)
                .setStyle(
                    NotificationCompat.BigTextStyle().bigText(
                        body
                    )
                )
                .setContentIntent(pendingIntent)

            val notificationManager: NotificationManager? =
                ContextCompat.getSystemService(this@NotificationService, NotificationManager::class.java)
            // If the system service is unavailable, the notification is dropped without error.
            notificationManager?.notify(notificationId, notificationBuilder.build())
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Channels exist only from API 26; creating one with an existing id again does not reset
        // settings the user changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = getString(R.string.channel_id)
            val channelName = getString(R.string.channel_name)
            val channel = NotificationChannel(
                channelId, channelName,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            val notificationManager: NotificationManager? =
                ContextCompat.getSystemService(this@NotificationService, NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)
        }
    }

    override fun onNewToken(token: String) {
        // With no stored previous token nothing runs, so the new token does not reach updateToken
        // here.
        if (tokenStore.lastToken.isNotBlank()) {
            deletePushSubscriptionUseCase(tokenStore.lastToken)
                .doOnSubscribe {
                    // Runs when the deletion is subscribed, so updateToken starts before the old
                    // token's deletion completes.
                    pushRepository.updateToken(token, false)
                }
                .applySchedulers(schedulers)
                .subscribeBy(
                    onError = { },
                    onComplete = { }
                )
                .let(disposables::add)
        }
    }

    override fun onDestroy() {
        // Disposes pending token work before the service is torn down.
        disposables.clear()
        super.onDestroy()
    }

}
