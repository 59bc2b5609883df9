/*
 * View binding over a ConstraintLayout root that exposes the recycler view, button and title to
 * callers and returns the root as its view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerLayoutBinding implements ViewProvider {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final AppCompatButton button;
    public final TextView title;

    /**
     * Arguments are matched by position only, so swapping two of the same type still compiles but
     * binds the wrong view.
     */
    public RecyclerLayoutBinding( final ConstraintLayout root,  final LinearLayout list,  final ImageView icon,  final RecyclerView recyclerView,  final AppCompatButton button,  final View divider,  final TextView title) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.button = button;
        this.title = title;
    }

    @Override
    public View getView() {
        return root;
    }
}
