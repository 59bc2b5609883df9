/*
 * Holds the views of the telemedicine plan-confirmation dialog, bound by hand rather than inflated
 * by generated binding code. The dialog builds one with every view passed in constructor order and
 * reads the fields directly. getRoot hands the outer layout to whatever shows the dialog.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/** The views of dialog_telemedicine_plan_confirmation, bound by hand in PlanConfirmationBottomSheet. */
public final class PlanConfirmationBinding implements ViewBinding {
    /**
     * The view getRoot returns; rootLayout is a separate field of the same type.
     */
    public final ConstraintLayout root;
    /**
     * The barriers, separators and guideline shape the layout and carry no text.
     */
    public final Barrier bottomBarrier;
    public final View bottomSeparator;
    public final ConstraintLayout rootLayout;
    public final ImageView closeOverviewButton;
    public final AppCompatButton confirmButton;
    public final Guideline guideline2;
    public final TextView nameLabel;
    /**
     * Labels come in pairs, such as nameLabel with nameTextLabel, one pair for each row of the
     * plan summary.
     */
    public final TextView nameTextLabel;
    public final TextView subscriptionLabel;
    public final TextView subscriptionTextLabel;
    public final TextView titleLabel;
    public final Barrier topBarrier;
    public final View topSeparator;
    public final TextView totalAmountLabel;
    public final TextView totalAmountTextLabel;

    /**
     * Each view is stored as given, with no null checks, so callers must pass them in exactly this
     * order.
     */
    public PlanConfirmationBinding(ConstraintLayout root, Barrier bottomBarrier, View bottomSeparator,
            ConstraintLayout rootLayout, ImageView closeOverviewButton, AppCompatButton confirmButton,
            Guideline guideline2, TextView nameLabel, TextView nameTextLabel, TextView subscriptionLabel,
            TextView subscriptionTextLabel, TextView titleLabel, Barrier topBarrier, View topSeparator,
            TextView totalAmountLabel, TextView totalAmountTextLabel) {
        this.root = root;
        this.bottomBarrier = bottomBarrier;
        this.bottomSeparator = bottomSeparator;
        this.rootLayout = rootLayout;
        this.closeOverviewButton = closeOverviewButton;
        this.confirmButton = confirmButton;
        this.guideline2 = guideline2;
        this.nameLabel = nameLabel;
        this.nameTextLabel = nameTextLabel;
        this.subscriptionLabel = subscriptionLabel;
        this.subscriptionTextLabel = subscriptionTextLabel;
        this.titleLabel = titleLabel;
        this.topBarrier = topBarrier;
        this.topSeparator = topSeparator;
        this.totalAmountLabel = totalAmountLabel;
        this.totalAmountTextLabel = totalAmountTextLabel;
    }

    @Override
    public View getRoot() {
        // Returns root, not rootLayout.
        return root;
    }
}
