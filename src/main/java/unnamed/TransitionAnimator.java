/*
 * Abstract hook that takes a scene root, a transition and start and end snapshots, and returns a
 * long.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.transition.Transition;

public abstract class TransitionAnimator {

    public abstract long createAnimator(ViewGroup sceneRoot, Transition transition,
            TransitionSnapshot startValues, TransitionSnapshot endValues);

}
