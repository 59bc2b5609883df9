/*
 * Saved-state provider that, when state is saved, drives an activity's fragments down toward
 * CREATED and sends ON_STOP to its fragment lifecycle registry. It returns an empty Bundle, so it
 * saves no data of its own.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

public final class FragmentStopper implements SavedStateRegistry.SavedStateProvider {
    public final FragmentActivity activity;

    public FragmentStopper(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    @Override
    public final Bundle saveState() {
        FragmentActivity fragmentActivity = this.activity;
        // The loop body is empty: markState does the work and is repeated while it returns true.
        while (FragmentActivity.markState(fragmentActivity.getSupportFragmentManager(), Lifecycle.State.CREATED)) {
        }
        fragmentActivity.mFragmentLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        return new Bundle();
    }
}
