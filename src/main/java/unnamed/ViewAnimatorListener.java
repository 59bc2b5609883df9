/*
 * Listener on a RecyclerView item's move animation that keeps ItemMoveAnimator's bookkeeping in
 * step with it. A cancel puts the view back to zero translation on each axis that moved. The end
 * detaches the listener and reports the move as finished to the animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public class ViewAnimatorListener extends AnimatorListenerAdapter {

    public final RecyclerView.ViewHolder viewHolder;
    public final View view;
    public final ItemMoveAnimator animator;
    public final ViewPropertyAnimator viewPropertyAnimator;
    /**
     * fromY and fromX hold the constructor's deltaY and deltaX; zero means the view did not move
     * on that axis.
     */
    public final int fromY;
    public final int fromX;

    public ViewAnimatorListener(ItemMoveAnimator animator,RecyclerView.ViewHolder newHolder,int deltaX,View view,int deltaY,ViewPropertyAnimator animation) {

        this.animator = animator;
        this.viewHolder = newHolder;
        this.fromX = deltaX;
        this.view = view;
        this.fromY = deltaY;
        this.viewPropertyAnimator = animation;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Objects.requireNonNull(this.animator);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        if (this.fromX != 0) {
            view.setTranslationX(0.0F);
        }
        if (this.fromY != 0) {
            view.setTranslationY(0.0F);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        viewPropertyAnimator.setListener(null);

        this.animator.dispatchMoveFinished(this.viewHolder);
        // The holder leaves moveAnimations before dispatchFinishedWhenDone is called, so that call
        // runs with this holder already removed.
        this.animator.moveAnimations.remove(this.viewHolder);
        this.animator.dispatchFinishedWhenDone();
    }
}
