/*
 * Wraps one animation and, after it finishes, ends the parent's view transition for the child.
 * getTransformation marks the run as ended when the inner animation stops and schedules run for
 * the parent's next pre-draw. run either re-posts itself while frames are still arriving, or calls
 * endViewTransition and sets finished.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

/**
 * Animation set that keeps a view transition of the parent alive until the animation has ended.
 */
public class ViewAnimationSet extends AnimationSet implements Runnable {
    public final View child;
    public final ViewGroup parent;
    public boolean ended;
    public boolean finished;
    public boolean started = true;

    public ViewAnimationSet(Animation animation, ViewGroup parent, View child) {
        super(false);
        this.parent = parent;
        this.child = child;
        addAnimation(animation);
        // Starts the check loop. Each run re-posts itself if getTransformation was called since
        // the last run. The first run with no call in between ends the transition.
        parent.post(this);
    }

    @Override
    public boolean getTransformation(long currentTime, Transformation outTransformation) {
        started = true;
        if (ended) {
            // After the end, returning true keeps the animation reported as running until run has
            // ended the transition.
            return !finished;
        }
        if (!super.getTransformation(currentTime, outTransformation)) {
            ended = true;
            PreDrawScheduler.runOnPreDraw(parent, this);
        }
        return true;
    }

    @Override
    public void run() {
        if (!ended && started) {
            started = false;
            parent.post(this);
        } else {
            parent.endViewTransition(child);
            finished = true;
        }
    }

    @Override
    public boolean getTransformation(long currentTime, Transformation outTransformation, float scale) {
        started = true;
        if (ended) {
            return !finished;
        }
        if (!super.getTransformation(currentTime, outTransformation, scale)) {
            ended = true;
            PreDrawScheduler.runOnPreDraw(parent, this);
        }
        return true;
    }
}
