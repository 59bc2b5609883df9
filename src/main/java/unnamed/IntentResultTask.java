/*
 * Turns a result code and optional extras into an IntentResult that goes out through the
 * subclass's sendResult, after reporting status 1 to the listener.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

public abstract class IntentResultTask extends ResultTask {
    public final ResultListener callback;
    public final int resultCode;
    public final Bundle extras;

    public IntentResultTask(ResultListener resultCallback, int resultCode, Bundle resultExtras) {
        super(resultCallback, true);
        this.callback = resultCallback;
        this.resultCode = resultCode;
        this.extras = resultExtras;
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onResult(Object result) {
        // Code 0 sends IntentResult(8, null) only when hasIntent is false; when it is true,
        // nothing is reported or sent. Any other code is forwarded with the PendingIntent stored
        // under "pendingIntent", or with null when there are no extras.
        if (this.resultCode == 0) {
            if (!this.hasIntent()) {
                this.callback.report(1, null);
                this.sendResult(new IntentResult(8, null));
            }
        } else {
            this.callback.report(1, null);
            PendingIntent pendingIntent = null;
            if (this.extras != null) {
                pendingIntent = (PendingIntent) this.extras.getParcelable("pendingIntent");
            }
            this.sendResult(new IntentResult(this.resultCode, pendingIntent));
        }

    }

    public abstract void sendResult(IntentResult result);

    public abstract boolean hasIntent();
}
