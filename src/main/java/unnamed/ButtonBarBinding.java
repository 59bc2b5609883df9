/*
 * Binds a button bar laid out in a ConstraintLayout, exposing its negative and positive buttons
 * and handing out the root as the provider's view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonBarBinding implements ViewProvider
{
    public final AppCompatButton negativeButton;
    public final AppCompatButton positiveButton;
    public final ConstraintLayout root;

    public ButtonBarBinding(final ConstraintLayout root, final AppCompatButton negativeButton, final AppCompatButton positiveButton, final View view, final TextView textView, final View view2) {
        this.root = root;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }

    @Override
    public View getView() {
        // The root, not a single button, is returned, so callers get the whole bar.
        return this.root;
    }
}
