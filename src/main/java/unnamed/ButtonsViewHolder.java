/*
 * Holds the views of a layout with a primary AppCompatButton and a secondary Button inside a
 * LinearLayout root.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

public final class ButtonsViewHolder implements LayoutBinding
{
    public final LinearLayout root;
    public final AppCompatButton primaryButton;
    public final Button secondaryButton;

    public ButtonsViewHolder(LinearLayout root, AppCompatButton primaryButton, Button secondaryButton)
    {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public View getView()
    {
        // Returns the LinearLayout root, the outermost view of this binding, to LayoutBinding
        // callers.
        return this.root;
    }
}
