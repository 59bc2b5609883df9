/*
 * Animator listener that keeps a view's transform tags in step with a ChangeTransform animation.
 * Cancel only sets a flag. On end, a run that was not cancelled either stores a copy of the final
 * matrix in transition_transform, when applyTransform and the transition's K flag are both true,
 * or clears that tag and parent_matrix. Pause stores the pause state's matrix the same way, and
 * resume passes the view to ChangeTransform.Q.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Matrix;
import android.view.View;

import androidx.transition.ChangeTransform;

public class TransformAnimatorListener extends AnimatorListenerAdapter {
    public boolean canceled;
    public final boolean applyTransform;
    public final Matrix matrix;
    public Matrix transformMatrix;
    public final View view;
    public final ChangeTransform.d pauseState;
    public final ChangeTransform.e listener;
    public final ChangeTransform transform;


    public TransformAnimatorListener(ChangeTransform transform, boolean applyTransform, Matrix matrix, View view, ChangeTransform.e listener, ChangeTransform.d pauseState) {
        this.transform = transform;
        this.applyTransform = applyTransform;
        this.matrix = matrix;
        this.view = view;
        this.listener = listener;
        this.pauseState = pauseState;
        // One matrix is reused for every tag write, so the tag holds a copy and not the caller's
        // matrix or the pause state's own.
        this.transformMatrix = new Matrix();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        this.canceled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!this.canceled) {
            if (this.applyTransform && this.transform.K) {
                this.transformMatrix.set(this.matrix);
                this.view.setTag(TransitionIds.transition_transform, this.transformMatrix);
                this.listener.a(this.view);
            } else {
                this.view.setTag(TransitionIds.transition_transform, null);
                this.view.setTag(TransitionIds.parent_matrix, null);
            }
        }

        // Runs whether or not the animation was cancelled, clearing the view's transform matrix
        // through ViewTransformUtils before the listener is called.
        ViewTransformUtils.impl.setTransformMatrix(this.view, null);
        this.listener.a(this.view);
    }

    @Override
    public void onAnimationPause(Animator animator) {
        Matrix currentMatrix = this.pauseState.a;
        this.transformMatrix.set(currentMatrix);
        this.view.setTag(TransitionIds.transition_transform, this.transformMatrix);
        this.listener.a(this.view);
    }

    @Override
    public void onAnimationResume(Animator animator) {
        ChangeTransform.Q(this.view);
    }
}
