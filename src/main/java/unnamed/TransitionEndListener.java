/*
 * Animator listener that calls o on the transition when an animation ends and then removes itself,
 * so it fires at most once per registration.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.transition.Transition;

public class TransitionEndListener extends AnimatorListenerAdapter {

    public final Transition transition;

    public TransitionEndListener(Transition transition) {
        this.transition = transition;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        transition.o();
        animation.removeListener(this);
    }
}
