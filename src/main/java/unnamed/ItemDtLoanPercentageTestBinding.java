/*
 * Holds the six views of a percentage control under a ConstraintLayout root: add and minus image
 * buttons, the percent label, its title label and a LinearLayout, each stored as the caller passes
 * it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of item_dt_loan_percentage_test, looked up by hand where the layout is inflated. */
public final class ItemDtLoanPercentageTestBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView addImageButton;
    public final ImageView minusImageButton;
    public final TextView percentLabel;
    public final TextView percentageTitleLabel;
    public final LinearLayout percentageView;

    /**
     * Both buttons are ImageView and both labels are TextView, so their arguments are matched to
     * fields by position alone.
     */
    public ItemDtLoanPercentageTestBinding(ConstraintLayout root, ImageView addImageButton, ImageView minusImageButton, TextView percentLabel, TextView percentageTitleLabel, LinearLayout percentageView) {
        this.root = root;
        this.addImageButton = addImageButton;
        this.minusImageButton = minusImageButton;
        this.percentLabel = percentLabel;
        this.percentageTitleLabel = percentageTitleLabel;
        this.percentageView = percentageView;
    }

    /**
     * Returns the ConstraintLayout root, widened to View as the ViewBinding interface declares.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
