/*
 * Ends one item's fade in FadeItemAnimator. On end it detaches itself from the view animator,
 * reports the holder finished, removes the holder from the running animations and lets the
 * dispatcher finish if nothing else is running.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public class RecyclerAnimListener extends AnimatorListenerAdapter {
    public final RecyclerView.ViewHolder holder;

    public final View itemView;

    public final ViewPropertyAnimator animator;

    public final FadeItemAnimator dispatcher;

    public RecyclerAnimListener(final FadeItemAnimator dispatcher, final RecyclerView.ViewHolder holder, final View itemView, final ViewPropertyAnimator animator) {
        this.dispatcher = dispatcher;
        this.holder = holder;
        this.itemView = itemView;
        this.animator = animator;
    }

    @Override
    public void onAnimationCancel(final Animator animator) {
        // A canceled fade leaves the item fully opaque. Android still calls onAnimationEnd after a
        // cancel, so the bookkeeping there runs too.
        this.itemView.setAlpha(1.0f);
    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        // Clearing the listener first keeps this listener from firing for later animations on the
        // same view.
        this.animator.setListener(null);
        this.dispatcher.dispatchFinished(this.holder);
        this.dispatcher.runningAnimations.remove(this.holder);
        this.dispatcher.finishIfIdle();
    }

    @Override
    public void onAnimationStart(final Animator animator) {
        Objects.requireNonNull(this.dispatcher);
    }
}
