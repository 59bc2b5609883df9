/*
 * A holder of fourteen final view references, set once in the constructor and never changed. It
 * inflates and finds nothing, so the caller supplies views from one inflated layout. root and
 * rootLayout are separate ConstraintLayout arguments, so they may be one view or a parent and
 * child, as the caller chooses.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of dialog_insurance_buy_for, bound by hand in InsuranceBuyForBottomSheet. */
public final class DialogInsuranceBuyForBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout buttonBuyForOthers;
    public final ConstraintLayout buttonBuyForSelf;
    public final ImageView closeOverviewButton;
    public final ImageView imageTelemedicineOther;
    public final ImageView imageTelemedicinePersonal;
    public final TextView nameLabel;
    public final TextView nameTextLabel;
    public final TextView subscriptionLabel;
    public final TextView subscriptionTextLabel;
    public final TextView titleLabel;
    public final Barrier topBarrier;
    public final View topSeparator;

    /**
     * Arguments are positional and many share a type (four ConstraintLayouts, three ImageViews and
     * five TextViews), so swapped arguments compile and only show up as the wrong views on screen.
     */
    public DialogInsuranceBuyForBinding(ConstraintLayout root, ConstraintLayout rootLayout, ConstraintLayout buttonBuyForOthers,
            ConstraintLayout buttonBuyForSelf, ImageView closeOverviewButton, ImageView imageTelemedicineOther,
            ImageView imageTelemedicinePersonal, TextView nameLabel, TextView nameTextLabel, TextView subscriptionLabel,
            TextView subscriptionTextLabel, TextView titleLabel, Barrier topBarrier, View topSeparator) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.buttonBuyForOthers = buttonBuyForOthers;
        this.buttonBuyForSelf = buttonBuyForSelf;
        this.closeOverviewButton = closeOverviewButton;
        this.imageTelemedicineOther = imageTelemedicineOther;
        this.imageTelemedicinePersonal = imageTelemedicinePersonal;
        this.nameLabel = nameLabel;
        this.nameTextLabel = nameTextLabel;
        this.subscriptionLabel = subscriptionLabel;
        this.subscriptionTextLabel = subscriptionTextLabel;
        this.titleLabel = titleLabel;
        this.topBarrier = topBarrier;
        this.topSeparator = topSeparator;
    }

    /**
     * Returns the root argument typed as a plain View, unlike the Kotlin bindings here, whose
     * getRoot narrows the type to LinearLayout.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
