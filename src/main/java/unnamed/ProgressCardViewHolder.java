/*
 * View holder for a progress card layout; the constructor takes the root and twenty-six child
 * views in a fixed order, stores ten of them plus the root in fields, and getView returns the
 * root.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalmevex.uicomponents.progressview.ProgressView;

public final class ProgressCardViewHolder implements LayoutBinding
{
    public final ConstraintLayout root;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView iconImage;
    public final ConstraintLayout contentLayout;
    public final Button actionButton;
    public final TextView captionText;
    public final TextView detailText;
    public final TextView statusText;
    public final TextView counterText;
    public final TextView footerText;

    /**
     * Parameters follow a fixed slot order, and fields are filled by position, so a caller must
     * pass each view in its exact slot; swapping two same-typed TextViews compiles but binds the
     * wrong view.
     */
    public ProgressCardViewHolder(
            ConstraintLayout root,
            TextView titleText2,
            TextView titleText,
            TextView subtitleText2,
            TextView subtitleText,
            TextView descriptionText,
            ConstraintLayout completeLayout,
            ImageView topRightIcon,
            ImageView iconImage,
            ConstraintLayout contentLayout,
            Button actionButton,
            ConstraintLayout buttonsLayout,
            ImageView actionIcon,
            TextView captionText,
            TextView detailText,
            ProgressView progressBar,
            View counterCircle,
            View counterIcon,
            TextView statusText,
            TextView subcaptionText,
            TextView counterLabel,
            TextView footerTextTop,
            TextView counterText,
            TextView extraText,
            TextView footerLabel,
            TextView footerText,
            View counterHolder)
    {
        this.root = root;
        // Takes the third argument, titleText, not the second, titleText2.
        this.titleText = titleText;
        // Likewise takes the fifth argument, subtitleText, not subtitleText2.
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.captionText = captionText;
        this.detailText = detailText;
        this.statusText = statusText;
        this.counterText = counterText;
        this.footerText = footerText;
    }

    @Override
    public View getView()
    {
        return this.root;
    }
}
