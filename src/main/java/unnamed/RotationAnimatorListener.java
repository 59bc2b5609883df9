/*
 * Drives the repeat cycle of a SpinnerDrawable's animator and updates the shared SpinnerHolder
 * state each time the animation repeats.
 */
package unnamed;

import android.animation.Animator;

public class RotationAnimatorListener implements Animator.AnimatorListener {
    public final SpinnerDrawable target;
    public final SpinnerDrawable.SpinnerHolder holder;

    public RotationAnimatorListener(SpinnerDrawable drawable, SpinnerDrawable.SpinnerHolder spinnerHolder) {
        target = drawable;
        holder = spinnerHolder;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        SpinnerDrawable drawable = this.target;
        drawable.applyProgress(1.0F, holder, true);
        SpinnerDrawable.SpinnerHolder state = holder;
        // After the final frame is applied at progress 1, the current trims and rotation become
        // the starting values of the next cycle, so that cycle continues where this one stopped.
        state.startingStartTrim = state.startTrim;
        state.startingEndTrim = state.endTrim;
        state.startingRotation = state.rotation;
        // Colors cycle with wrap-around: with 4 colors, index 3 moves to 0.
        state.setColorIndex((state.colorIndex + 1) % state.colors.length);
        drawable = this.target;
        // A pending finish is used once: the animator restarts with duration 1332 and the arrow is
        // hidden. Otherwise the rotation count, which is reset to 0 on start, goes up by one.
        if (drawable.finishing) {
            drawable.finishing = false;
            animation.cancel();
            animation.setDuration(1332);
            animation.start();
            holder.setShowArrow(false);
        } else {
            drawable.rotationCount += 1.0f;
        }

    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
        target.rotationCount = 0.0f;
    }
}
