/*
 * Adds one app event to the shared event collection under that collection's lock. Then it either
 * flushes right away, when the pending count passes the threshold, or makes sure one delayed flush
 * is scheduled.
 */
package unnamed

import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.FlushReason
import java.util.concurrent.TimeUnit

internal class AppEventTask(
  private val accessTokenAppIdPair: AccessTokenAppIdPair,
  private val appEvent: AppEvent
) : Runnable {
  override fun run() {
    // An object already marked as crashing returns here without queueing anything.
    if (CrashShield.isObjectCrashing(this)) {
      return
    }
    try {
      val appEventCollection = EventFlushQueue.appEventCollection
      synchronized(appEventCollection) {
        // If the collection has no events state for this pair, the event is dropped without
        // notice.
        appEventCollection.getEventsState(accessTokenAppIdPair)?.addEvent(appEvent)
      }
      // EXPLICIT_ONLY skips the threshold flush. With a threshold of 100, the 101st pending event
      // triggers it.
      if (AppEventsSettings.flushBehavior !== AppEventsLogger.FlushBehavior.EXPLICIT_ONLY &&
          EventFlushQueue.appEventCollection.eventCount > EventFlushQueue.threshold) {
        EventFlushQueue.flush(FlushReason.EVENT_THRESHOLD)
      } else if (EventFlushQueue.flushFuture == null) {
        EventFlushQueue.flushFuture = EventFlushQueue.executor.schedule(
            EventFlushQueue.flushRunnable, 15, TimeUnit.SECONDS)
      }
    } catch (e: Throwable) {
      CrashShield.handleThrowable(e, this)
    }
  }
}
