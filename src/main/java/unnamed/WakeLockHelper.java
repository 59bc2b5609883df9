/*
 * Starts a service while holding a shared, reference-counted wake lock for up to one minute. The
 * lock is created lazily under lockObject on the first call. An intent extra marks intents already
 * started this way, so they do not acquire the lock again.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

import javax.annotation.concurrent.GuardedBy;

public final class WakeLockHelper {

    /**
     * One minute, that is 60000 ms, after which each acquire times out.
     */
    public static final long WAKE_LOCK_TIMEOUT = TimeUnit.MINUTES.toMillis(1);

    @GuardedBy("WakeLockHolder.syncObject")
    public static WakeLock wakeLock = null;
    public static final Object lockObject = new Object();

    public static ComponentName startWakefulService(Context context, Intent intent) {

        synchronized (lockObject) {

            if (wakeLock == null) {
                WakeLock lock = new WakeLock(context, 1, "wake:com.google.firebase.iid.WakeLockHolder");
                wakeLock = lock;
                // With reference counting on, each acquire needs its own release.
                lock.lock.setReferenceCounted(true);
                lock.referenceCounted = true;
            }

            // The old flag is read before it is set to true, so an intent passed in a second time
            // sees true and skips the acquire.
            boolean wasWakeful = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
            intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
            ComponentName startService = context.startService(intent);

            // If no service was started, null is returned and no lock is taken, though the intent
            // keeps the extra.
            if (startService == null) {

                return null;
            }

            if (!wasWakeful) {

                WakeLockHelper.wakeLock.acquire(WAKE_LOCK_TIMEOUT);
            }

            return startService;
        }
    }

}
