/*
 * Cancel listener for a fragment operation's view animation. On cancel it stops the view's
 * animation, ends the view's transition in its container and completes the effect info. When the
 * check passes, it logs which operation was cancelled.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.SpecialEffectsController;

public class ViewAnimationCancelListener implements CancelSignal.CancelListener {

    public final View view;
    public final ViewGroup container;
    public final DefaultEffectsController.EffectInfo completionCallback;
    public final SpecialEffectsController.Operation operation;

    public ViewAnimationCancelListener(DefaultEffectsController controller, View animatingView, ViewGroup container, DefaultEffectsController.EffectInfo completionListener, SpecialEffectsController.Operation specialEffectsOperation) {
        this.view = animatingView;
        this.container = container;
        this.completionCallback = completionListener;
        this.operation = specialEffectsOperation;
    }

    @Override
    public void onCancel() {
        // The order is: clear the animation, then end the transition, then complete, so the effect
        // is marked done only after the view is released.
        this.view.clearAnimation();
        // endViewTransition releases the view that the container kept for the running transition.
        this.container.endViewTransition(this.view);
        this.completionCallback.complete();
        if (FragmentManager.M(2)) {
            Log.v("FragmentManager",
                    DescriptorReplacements.builderOf("Animation from operation ").append(this.operation)
                            .append(" has been cancelled.").toString());
        }
    }
}
