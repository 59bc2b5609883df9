/*
 * Holds a reminder row's views, a bullet text and the info text under a ConstraintLayout root, as
 * public final fields set once by the constructor; getRoot returns that root widened to View.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** item_telemedicine_other_reminder's views, bound by hand in ReminderAdapter. */
public final class ItemTelemedicineOtherReminderBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView bullet;
    public final TextView infoText;

    public ItemTelemedicineOtherReminderBinding(ConstraintLayout root, TextView bullet, TextView infoText) {
        this.root = root;
        this.bullet = bullet;
        this.infoText = infoText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
