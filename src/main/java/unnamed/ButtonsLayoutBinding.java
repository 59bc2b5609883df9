/*
 * Holds the views of a two-button message layout: a ConstraintLayout root, negative and positive
 * AppCompatButtons and a message TextView, all fixed at construction.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonsLayoutBinding implements ViewProvider {
    public final ConstraintLayout root;

    public final AppCompatButton negativeButton;

    public final AppCompatButton positiveButton;

    public final TextView messageText;

    public ButtonsLayoutBinding(ConstraintLayout root, AppCompatButton negativeButton, AppCompatButton positiveButton, TextView messageText, View view, View view2) {
        this.root = root;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.messageText = messageText;
    }

    @Override
    public View getView() {
        return this.root;
    }
}
