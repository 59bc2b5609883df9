/*
 * View binding holding a ConstraintLayout root with a positive and a negative AppCompatButton;
 * getView returns the root.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonsLayoutBinding2
        implements ViewProvider {
    public final ConstraintLayout rootView;
    public final AppCompatButton positiveButton;
    public final AppCompatButton negativeButton;

    /**
     * The first button argument becomes positiveButton and the second becomes negativeButton, so
     * swapping them swaps the two roles.
     */
    public ButtonsLayoutBinding2(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, TextView textView, View view, View view2) {
        this.rootView = constraintLayout;
        this.positiveButton = appCompatButton;
        this.negativeButton = appCompatButton2;
    }

    @Override
    public View getView() {
        return this.rootView;
    }
}
