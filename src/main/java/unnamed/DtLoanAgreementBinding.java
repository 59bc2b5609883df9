/*
 * Keeps the agreement sheet's views as public final fields, filled once by the constructor.
 * getRoot returns root, the outer ConstraintLayout, through the ViewBinding interface.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ncorti.slidetoact.SlideToActView;
import androidx.viewbinding.ViewBinding;

/** The views of dialog_bottom_dt_loan_agreement, looked up by hand where the layout is inflated. */
public final class DtLoanAgreementBinding implements ViewBinding {
    /**
     * Both root and rootLayout are ConstraintLayouts, but only root is returned by getRoot.
     */
    public final ConstraintLayout root;
    public final TextView agreementLabel;
    public final SlideToActView agreementSlider;
    public final ConstraintLayout rootLayout;
    public final ImageView closeButton;
    public final TextView titleLabel;
    public final Barrier topBarrier;
    public final View topSeparator;

    /**
     * The parameters follow the field order. Several of them share a type, such as the two
     * TextViews and the two ConstraintLayouts, so arguments swapped between them still compile.
     */
    public DtLoanAgreementBinding(ConstraintLayout root, TextView agreementLabel, SlideToActView agreementSlider, ConstraintLayout rootLayout, ImageView closeButton, TextView titleLabel, Barrier topBarrier, View topSeparator) {
        this.root = root;
        this.agreementLabel = agreementLabel;
        this.agreementSlider = agreementSlider;
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.titleLabel = titleLabel;
        this.topBarrier = topBarrier;
        this.topSeparator = topSeparator;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
