package unnamed;

import android.animation.Animator;
import android.view.animation.Animation;

/**
 * Holds a simple animation or animator (one of both must be null).
 */
public class AnimationHolder {
    public final Animation animation;
    public final Animator animator;

    public AnimationHolder(Animator animator) {
        this.animation = null;
        this.animator = animator;
    }

    public AnimationHolder(Animation animation) {
        this.animation = animation;
        this.animator = null;
    }
}
