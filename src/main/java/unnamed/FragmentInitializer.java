/*
 * When a context becomes available, attaches the activity's fragment manager to its controller.
 * The activity's fragment state is passed as both the host and the container argument.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public final class FragmentInitializer implements ContextAttacher {
    public final FragmentActivity activity;

    public FragmentInitializer(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    @Override
    public final void attachContext(Context context) {
        FragmentState state = this.activity.v.a;
        state.fragmentManager.attachController(state, state, null);
    }
}
