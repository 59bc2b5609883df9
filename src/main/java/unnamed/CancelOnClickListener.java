/*
 * Click listener that cancels the dialog it was built with; it does nothing when CrashShield marks
 * it shielded, and reports any throwable to CrashShield instead of rethrowing.
 */
package unnamed;

import android.view.View;

public class CancelOnClickListener implements View.OnClickListener {
    public final CancellableDialog target;

    public CancelOnClickListener(CancellableDialog dialog) {
        this.target = dialog;
    }

    @Override
    public void onClick(View view) {
        if (CrashShield.isShielded(this)) {
            return;
        }

        try {
            this.target.cancel();
        } catch (Throwable t) {
            CrashShield.reportCrash(t, this);
        }
    }
}
