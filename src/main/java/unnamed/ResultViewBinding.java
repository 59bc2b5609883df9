/*
 * Holds a LinearLayout root with its action button and message text view. It returns the root
 * through ViewProvider.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

public final class ResultViewBinding implements ViewProvider {
    public final AppCompatButton actionButton;
    public final TextView messageView;
    public final LinearLayout root;

    /**
     * All three views are stored exactly as given, with no checks.
     */
    public ResultViewBinding(final LinearLayout root, final AppCompatButton actionButton, final TextView messageView) {
        this.root = root;
        this.actionButton = actionButton;
        this.messageView = messageView;
    }

    @Override
    public View getView() {
        return this.root;
    }
}
