/*
 * Holds a LinearLayout root with a message TextView and an AppCompatButton action.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

public final class TextButtonsViewHolder implements LayoutBinding
{
    public final LinearLayout root;
    public final TextView messageText;
    public final AppCompatButton actionButton;

    public TextButtonsViewHolder(LinearLayout layoutRoot, TextView messageText, AppCompatButton actionButton)
    {
        this.root = layoutRoot;
        this.messageText = messageText;
        this.actionButton = actionButton;
    }

    @Override
    public View getView()
    {
        // Returns the root so LayoutBinding callers get the whole layout as one view.
        return this.root;
    }

}
