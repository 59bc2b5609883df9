/*
 * Keeps every view of the insurance confirmation dialog as a public final field, so callers reach
 * each view directly instead of looking it up by id. The constructor takes all fourteen views in
 * one call, and getRoot hands back the outer LinearLayout through the ViewBinding interface.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

/** The views of dialog_insurance_confirmation, bound by hand in InsuranceConfirmationDialog. */
public final class DialogInsuranceConfirmationBinding implements ViewBinding {
    /**
     * Returned by getRoot, which the ViewBinding contract treats as the outermost view of the
     * layout.
     */
    public final LinearLayout root;
    public final View bottomSeparator;
    public final ImageView closeOverviewButton;
    public final AppCompatButton confirmButton;
    /**
     * The insurance, period, premium and total amount rows each have two TextViews, a ...Label and
     * a ...TextLabel, so changing what a row shows means touching both of its fields.
     */
    public final TextView insuranceLabel;
    public final TextView insuranceTextLabel;
    public final TextView periodLabel;
    public final TextView periodTextLabel;
    public final TextView premiumLabel;
    public final TextView premiumTextLabel;
    public final TextView titleLabel;
    public final View topSeparator;
    public final TextView totalAmountLabel;
    public final TextView totalAmountTextLabel;

    /**
     * Stores each view as passed, with no lookup or null check. The arguments follow the field
     * order, and since most of them are TextViews, two swapped arguments still compile.
     */
    public DialogInsuranceConfirmationBinding(LinearLayout root, View bottomSeparator, ImageView closeOverviewButton,
            AppCompatButton confirmButton, TextView insuranceLabel, TextView insuranceTextLabel, TextView periodLabel,
            TextView periodTextLabel, TextView premiumLabel, TextView premiumTextLabel, TextView titleLabel,
            View topSeparator, TextView totalAmountLabel, TextView totalAmountTextLabel) {
        this.root = root;
        this.bottomSeparator = bottomSeparator;
        this.closeOverviewButton = closeOverviewButton;
        this.confirmButton = confirmButton;
        this.insuranceLabel = insuranceLabel;
        this.insuranceTextLabel = insuranceTextLabel;
        this.periodLabel = periodLabel;
        this.periodTextLabel = periodTextLabel;
        this.premiumLabel = premiumLabel;
        this.premiumTextLabel = premiumTextLabel;
        this.titleLabel = titleLabel;
        this.topSeparator = topSeparator;
        this.totalAmountLabel = totalAmountLabel;
        this.totalAmountTextLabel = totalAmountTextLabel;
    }

    /**
     * Exposes root through ViewBinding, so code written against any binding can attach this
     * dialog's view tree.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
