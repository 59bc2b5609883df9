/*
 * Supplies saved state to a StateRegistry: each saveState call creates an empty Bundle, passes it
 * to p on the activity's N5() result, and returns that Bundle.
 */
package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityStateBundleProvider implements StateRegistry.StateProvider {

    public final AppCompatActivity activity;

    public ActivityStateBundleProvider(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        this.activity.N5().p(bundle);
        return bundle;
    }
}
