/*
 * Fires when a service has held an intent too long: it logs a warning naming the intent's action
 * and then finishes the pending request.
 */
package unnamed;

import android.util.Log;

public final class ServiceTimeoutRunnable implements Runnable {
    public final IntentServiceConnection.PendingIntentRequest callback;

    public ServiceTimeoutRunnable(IntentServiceConnection.PendingIntentRequest callback) {
        this.callback = callback;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        IntentServiceConnection.PendingIntentRequest request = this.callback;
        String action = request.intent.getAction();
        // String.valueOf makes a null action count as the text null; 61 is the length of the two
        // fixed text pieces, 41 plus 20.
        int length = String.valueOf(action).length();
        StringBuilder builder = new StringBuilder(length + 61);
        builder.append("Service took too long to process intent: ");
        builder.append(action);
        builder.append(" App may get closed.");
        Log.w("FirebaseMessaging", builder.toString());
        request.finish();
    }
}
