/*
 * Holds the twelve views of one loan application row under a FrameLayout root: a card, a logo
 * image, a details icon, name and ID labels, amount-due and due-date labels each with a paired
 * text view, a payment-complete label and a separator. The constructor only stores the references
 * it is given, so whoever inflates the layout must look each one up and pass it in parameter
 * order.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** The views of item_dt_loan_application, looked up by hand where the layout is inflated. */
public final class ItemDtLoanApplicationBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView amountDueLabel;
    public final TextView amountDueLabelText;
    public final CardView cardView;
    public final ImageView detailsIcon;
    public final TextView dueDateLabel;
    public final TextView dueDateLabelText;
    public final TextView loanIdLabel;
    public final ImageView loanLogoImage;
    public final TextView loanNameLabel;
    public final TextView paymentCompleteLabel;
    public final View separator;

    /**
     * No argument is checked for null. Several neighbouring parameters share the TextView type, so
     * a swapped pair still compiles and only shows up as the wrong text on screen.
     */
    public ItemDtLoanApplicationBinding(FrameLayout root, TextView amountDueLabel, TextView amountDueLabelText, CardView cardView, ImageView detailsIcon, TextView dueDateLabel, TextView dueDateLabelText, TextView loanIdLabel, ImageView loanLogoImage, TextView loanNameLabel, TextView paymentCompleteLabel, View separator) {
        this.root = root;
        this.amountDueLabel = amountDueLabel;
        this.amountDueLabelText = amountDueLabelText;
        this.cardView = cardView;
        this.detailsIcon = detailsIcon;
        this.dueDateLabel = dueDateLabel;
        this.dueDateLabelText = dueDateLabelText;
        this.loanIdLabel = loanIdLabel;
        this.loanLogoImage = loanLogoImage;
        this.loanNameLabel = loanNameLabel;
        this.paymentCompleteLabel = paymentCompleteLabel;
        this.separator = separator;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
