/*
 * Gives a child-view helper access to a RecyclerView's children by index, for fetching, counting
 * and removing them.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewChildHelper implements ChildViewHelper.Callback {

    public final RecyclerView recyclerView;

    public RecyclerViewChildHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public View getChildAt(int index) {
        return this.recyclerView.getChildAt(index);
    }

    public int getChildCount() {
        return this.recyclerView.getChildCount();
    }

    @Override
    public void removeChildAt(int offset) {
        // A child found at the offset is first passed to the view's p and has its animation
        // cleared; removeViewAt still runs when no child is found there.
        View child = this.recyclerView.getChildAt(offset);
        if (child != null) {
            this.recyclerView.p(child);
            child.clearAnimation();
        }

        this.recyclerView.removeViewAt(offset);
    }

}
