/*
 * Maps the start, end and size queries of LayoutHelperBase onto the horizontal axis of a
 * RecyclerView.LayoutManager, so start means left, end means right and total space means width.
 * Each method reads the manager held by the base class. The bounding-box methods also write into
 * the bounds rectangle inherited from it, which every call shares.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class HorizontalLayoutHelper extends LayoutHelperBase {
    public HorizontalLayoutHelper(RecyclerView.LayoutManager layoutManager) {
        super(layoutManager, null);
    }

    @Override 
    public int getDecoratedEndWithMargin(View view) {
        // Children must carry RecyclerView.LayoutParams, or this cast throws ClassCastException;
        // the same holds in the other margin methods.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();

        // Extends past the decorated right edge by the right margin: right 200 with margin 8 gives
        // 208.
        return this.layoutManager.getDecoratedRight(view) + layoutParams.rightMargin;
    }

    @Override 
    public int getDecoratedMeasurementHorizontal(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Decorated width plus both horizontal margins: 100 + 4 + 6 = 110.
        return this.layoutManager.getDecoratedMeasuredWidth(view) + layoutParams.leftMargin + layoutParams.rightMargin;
    }

    @Override 
    public int getDecoratedMeasurementVertical(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        return this.layoutManager.getDecoratedMeasuredHeight(view) + layoutParams.topMargin + layoutParams.bottomMargin;
    }

    @Override 
    public int getDecoratedStartWithMargin(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();

        // Moves left past the margin: decorated left 10 with margin 4 gives 6.
        return this.layoutManager.getDecoratedLeft(view) - layoutParams.leftMargin;
    }

    @Override 
    public int getTotalSpace() {
        return this.layoutManager.getWidth();
    }

    @Override 
    public int getEndAfterPadding() {
        RecyclerView.LayoutManager manager = this.layoutManager;

        return manager.getWidth() - manager.getPaddingRight();
    }

    @Override 
    public int getEndPadding() {
        return this.layoutManager.getPaddingRight();
    }

    @Override 
    public int getVisibleStart() {
        return this.layoutManager.getWidthMode();
    }

    @Override 
    public int getVisibleEnd() {
        return this.layoutManager.getHeightMode();
    }

    @Override 
    public int getStartPadding() {
        return this.layoutManager.getPaddingLeft();
    }

    @Override 
    public int getTotalSpaceAfterPadding() {
        RecyclerView.LayoutManager manager = this.layoutManager;

        // Width less both paddings: 1080 - 16 - 16 = 1048.
        return (manager.getWidth() - manager.getPaddingLeft()) - this.layoutManager.getPaddingRight();
    }

    @Override 
    public int getDecoratedEnd(View view) {
        // Overwrites the shared bounds rectangle on each call, so the value must be read before
        // the next bounding-box call.
        this.layoutManager.getTransformedBoundingBox(view, true, this.bounds);
        return this.bounds.right;
    }

    @Override 
    public int getDecoratedStart(View view) {
        this.layoutManager.getTransformedBoundingBox(view, true, this.bounds);
        return this.bounds.left;
    }

    @Override 
    public void offsetChildren(int offset) {
        this.layoutManager.offsetChildrenHorizontal(offset);
    }
}
