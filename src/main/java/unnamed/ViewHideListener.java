/*
 * Handles the start and end of a view animation for a FadingViewHost. The view is shown when the
 * animation starts, and it is restored to full opacity and its animator cleared when the animation
 * ends.
 */
package unnamed;

import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public class ViewHideListener extends ViewAnimationListenerBase {
    public final FadingViewHost owner;

    public ViewHideListener(FadingViewHost owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(View animation) {
        owner.animatedView.setAlpha(1.0f);
        owner.viewAnimator.setListener(null);
        owner.viewAnimator = null;
    }

    @Override
    public void onAnimationStart(View view) {
        // 0 is View.VISIBLE and 32 is AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED. If the parent
        // is a View, it then requests insets again.
        owner.animatedView.setVisibility(0);
        owner.animatedView.sendAccessibilityEvent(32);
        if (owner.animatedView.getParent() instanceof View) {
            View view2 = (View) owner.animatedView.getParent();
            AtomicInteger atomicInteger = ViewSupport.idCounter;
            view2.requestApplyInsets();
        }
    }
}
