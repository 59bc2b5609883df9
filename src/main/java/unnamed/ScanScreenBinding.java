/*
 * View binding for a scan screen. It holds typed references to the screen's buttons, texts, list,
 * progress and tip views, and it exposes the outer ScrollView as its root view. Every field is set
 * once in the constructor from positional arguments. Several fields take arguments whose names
 * differ from their own, so the argument order, not the names, decides which view lands in which
 * field.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmevex.uicomponents.progressview.ProgressView;
import com.jalmevex.uicomponents.service.ServiceButtonView;
import com.jalmevex.uicomponents.tip.TipView;
import com.google.android.material.textview.MaterialTextView;

public final class ScanScreenBinding implements ViewProvider {

    public final ScrollView scrollRoot;
    public final CardView cardView;
    public final ServiceButtonView primaryButton;
    /**
     * Holds the argument named cardTop, not the parameter named divider.
     */
    public final View divider;
    public final LinearLayout contentLayout;
    /**
     * titleText takes the step argument, and subtitleText takes progress.
     */
    public final TextView titleText;
    public final TextView subtitleText;
    public final ServiceButtonView secondaryButton;
    public final ServiceButtonView tertiaryButton;
    public final ImageView iconImage;
    /**
     * Receives the argument named title.
     */
    public final TextView captionText;
    public final ServiceButtonView cancelButton;
    public final ServiceButtonView confirmButton;
    public final ConstraintLayout rootLayout;
    public final ProgressView progressView;
    public final RecyclerView listView;
    /**
     * helpButton and retryButton take popupButton and enableButton respectively.
     */
    public final ServiceButtonView helpButton;
    public final ServiceButtonView retryButton;
    public final TextView messageText;
    public final LinearLayout buttonContainer;
    public final ScrollView bottomScroll;
    public final TextView hintText;
    public final ServiceButtonView skipButton;
    /**
     * Holds the TipView passed as the parameter named divider.
     */
    public final TipView tipView;
    public final LinearLayout footerLayout;
    public final TextView footerText;
    public final MaterialTextView headlineText;
    public final ImageView logoImage;
    /**
     * statusText, infoLayout and detailText take privacyText, privacyText2 and privacyText3 in
     * that order.
     */
    public final TextView statusText;
    public final LinearLayout infoLayout;
    public final TextView detailText;

    /**
     * Many arguments share a type such as TextView or ServiceButtonView, so reordering them still
     * compiles but wires views into the wrong fields.
     */
    public ScanScreenBinding(
            final ScrollView root,
            final ImageView icon,
            final TextView caption,
            final CardView cardView,
            final Barrier barrier,
            final ServiceButtonView primaryButton,
            final View cardTop,
            final LinearLayout content,
            final TextView step,
            final TextView progress,
            final View cardBottom,
            final ServiceButtonView secondaryButton,
            final ServiceButtonView tertiaryButton,
            final ImageView image,
            final TextView hints,
            final TextView title,
            final ServiceButtonView cancelButton,
            final ServiceButtonView confirmButton,
            final ConstraintLayout mainLayout,
            final ProgressView scanProgress,
            final TextView subtitle,
            final RecyclerView scanRecycler,
            final ServiceButtonView popupButton,
            final ServiceButtonView enableButton,
            final TextView info,
            final LinearLayout tipContent,
             final ScrollView mainScrollView,
             final View dividerBottom,
            final TextView tipText,
            final View dividerMiddle,
            final ServiceButtonView popupSecondaryButton,
            final TipView divider,
            final ImageView illustration,
            final LinearLayout buttonRow,
            final TextView buttonTitle,
            final MaterialTextView textMessage,
            final ImageView logo,
            final TextView privacyText,
            final LinearLayout privacyText2,
            final TextView privacyText3,
            final ImageView contentIcon
    ) {
        scrollRoot = root;
        this.cardView = cardView;
        this.primaryButton = primaryButton;
        this.divider = cardTop;
        contentLayout = content;
        titleText = step;
        subtitleText = progress;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        iconImage = image;
        captionText = title;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        rootLayout = mainLayout;
        progressView = scanProgress;
        listView = scanRecycler;
        helpButton = popupButton;
        retryButton = enableButton;
        messageText = info;
        // buttonContainer takes tipContent, and hintText below takes tipText.
        buttonContainer = tipContent;
        // bottomScroll takes mainScrollView, a separate argument from the root kept in scrollRoot.
        bottomScroll = mainScrollView;
        hintText = tipText;
        // skipButton takes popupSecondaryButton.
        skipButton = popupSecondaryButton;
        tipView = divider;
        footerLayout = buttonRow;
        footerText = buttonTitle;
        headlineText = textMessage;
        logoImage = logo;
        statusText = privacyText;
        infoLayout = privacyText2;
        detailText = privacyText3;
    }

    @Override
    public View getView() {
        // Returns the first constructor argument, the outer ScrollView, as the binding's root.
        return scrollRoot;
    }
}
