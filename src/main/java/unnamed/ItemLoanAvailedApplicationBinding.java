/*
 * Holds the ten views of one availed loan application row under a LinearLayout root. These are a
 * card, a logo image and a loanImageText label, the loan name, the submission date, a
 * reference-number label and its value, a details icon and a separator. Every field is public and
 * final, set once by the constructor from the caller's lookups.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** The views of item_loan_availed_application, looked up by hand where the layout is inflated. */
public final class ItemLoanAvailedApplicationBinding implements ViewBinding {
    public final LinearLayout root;
    public final CardView cardView;
    public final ImageView detailsIcon;
    public final TextView loanDateSubmittedLabel;
    public final TextView loanImageText;
    public final ImageView loanLogoImage;
    public final TextView loanNameLabel;
    public final TextView loanReferenceNumberLabel;
    public final TextView referenceNumberValueLabel;
    public final View separator;

    /**
     * The last three TextView parameters sit side by side, so they are matched to fields by
     * position alone; nothing is checked for null.
     */
    public ItemLoanAvailedApplicationBinding(LinearLayout root, CardView cardView, ImageView detailsIcon, TextView loanDateSubmittedLabel, TextView loanImageText, ImageView loanLogoImage, TextView loanNameLabel, TextView loanReferenceNumberLabel, TextView referenceNumberValueLabel, View separator) {
        this.root = root;
        this.cardView = cardView;
        this.detailsIcon = detailsIcon;
        this.loanDateSubmittedLabel = loanDateSubmittedLabel;
        this.loanImageText = loanImageText;
        this.loanLogoImage = loanLogoImage;
        this.loanNameLabel = loanNameLabel;
        this.loanReferenceNumberLabel = loanReferenceNumberLabel;
        this.referenceNumberValueLabel = referenceNumberValueLabel;
        this.separator = separator;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
