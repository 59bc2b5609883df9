/*
 * Answers a layout helper's position and size queries along the vertical axis of a RecyclerView
 * layout manager: start is the top, end the bottom, total space the height, and offsetChildren
 * moves children vertically. The margin variants widen the decorated bounds by the child's
 * margins, while getDecoratedStart and getDecoratedEnd read the transformed box into the shared
 * bounds rect.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class VerticalLayoutHelper extends LayoutHelperBase {
    public VerticalLayoutHelper(RecyclerView.LayoutManager layoutManager) {
        super(layoutManager, null);
    }

    @Override 
    public int getDecoratedEndWithMargin(View view) {
        // The cast needs the child's params to be RecyclerView.LayoutParams; any other type throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();

        return this.layoutManager.getDecoratedBottom(view) + layoutParams.bottomMargin;
    }

    @Override 
    public int getDecoratedMeasurementHorizontal(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Decorated height plus the vertical margins, e.g. 100 + 8 top + 4 bottom = 112.
        return this.layoutManager.getDecoratedMeasuredHeight(view) + layoutParams.topMargin + layoutParams.bottomMargin;
    }

    @Override 
    public int getDecoratedMeasurementVertical(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Decorated width plus the horizontal margins, e.g. 200 + 6 left + 6 right = 212.
        return this.layoutManager.getDecoratedMeasuredWidth(view) + layoutParams.leftMargin + layoutParams.rightMargin;
    }

    @Override 
    public int getDecoratedStartWithMargin(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();

        // Subtracting the top margin puts the start above the decoration, so the margin counts as
        // part of the child.
        return this.layoutManager.getDecoratedTop(view) - layoutParams.topMargin;
    }

    @Override 
    public int getTotalSpace() {
        return this.layoutManager.getHeight();
    }

    @Override 
    public int getEndAfterPadding() {
        RecyclerView.LayoutManager manager = this.layoutManager;

        return manager.getHeight() - manager.getPaddingBottom();
    }

    @Override 
    public int getEndPadding() {
        return this.layoutManager.getPaddingBottom();
    }

    @Override 
    public int getVisibleStart() {
        return this.layoutManager.getHeightMode();
    }

    @Override 
    public int getVisibleEnd() {
        return this.layoutManager.getWidthMode();
    }

    @Override 
    public int getStartPadding() {
        return this.layoutManager.getPaddingTop();
    }

    @Override 
    public int getTotalSpaceAfterPadding() {
        RecyclerView.LayoutManager manager = this.layoutManager;

        // E.g. height 800, top padding 16 and bottom padding 24 leave 760.
        return (manager.getHeight() - manager.getPaddingTop()) - this.layoutManager.getPaddingBottom();
    }

    @Override 
    public int getDecoratedEnd(View view) {
        // Writes into the one shared bounds rect, so each call overwrites the last; true includes
        // the decoration insets.
        this.layoutManager.getTransformedBoundingBox(view, true, this.bounds);
        return this.bounds.bottom;
    }

    @Override 
    public int getDecoratedStart(View view) {
        this.layoutManager.getTransformedBoundingBox(view, true, this.bounds);
        return this.bounds.top;
    }

    @Override 
    public void offsetChildren(int offset) {
        this.layoutManager.offsetChildrenVertical(offset);
    }
}
