/*
 * A shared Runnable whose run only reads the static field a of
 * AlarmManagerSchedulerBroadcastReceiver and does nothing else.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class NoOpRunnable3 implements Runnable {
    public static final NoOpRunnable3 INSTANCE = new NoOpRunnable3();

    @Override
    public final void run() {
        int i = AlarmManagerSchedulerBroadcastReceiver.a;
    }
}
