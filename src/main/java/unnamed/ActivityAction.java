/*
 * Runnable that performs one fixed action on an Activity, chosen by kind: 0 shows a short toast
 * with the emulator_or_debug_run string and 1 finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.jalmevex.mobile.R;

public final class ActivityAction implements Runnable {
    public final int kind;
    public final Object context;

    public ActivityAction(int kind, Object context) {
        this.kind = kind;
        this.context = context;
    }

    public final void run() {
        switch (kind) {
            case 0:
                // Both kinds cast context to Activity, so any other context type fails here with
                // ClassCastException.
                Toast.makeText((Activity) context, R.string.emulator_or_debug_run, Toast.LENGTH_SHORT).show();
                return;
            case 1:
                ((Activity) context).finish();
                return;
            default:
                throw null;
        }
    }
}
