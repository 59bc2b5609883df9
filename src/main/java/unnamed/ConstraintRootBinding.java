/*
 * Wraps one ConstraintLayout and returns it as the root view required by ViewProvider.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintRootBinding implements ViewProvider {
    public final ConstraintLayout rootLayout;

    public ConstraintRootBinding(ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public View getView() {
        return rootLayout;
    }
}
