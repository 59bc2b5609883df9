package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Measures a layout manager's children along one axis, the one that its subclass reads.
 */
public abstract class LayoutHelperBase {
    public final RecyclerView.LayoutManager layoutManager;
    public final Rect bounds = new Rect();

    protected LayoutHelperBase(RecyclerView.LayoutManager layoutManager, Object unused) {
        this.layoutManager = layoutManager;
    }

    public abstract int getDecoratedEndWithMargin(View view);
    public abstract int getDecoratedMeasurementHorizontal(View view);
    public abstract int getDecoratedMeasurementVertical(View view);
    public abstract int getDecoratedStartWithMargin(View view);
    public abstract int getTotalSpace();
    public abstract int getEndAfterPadding();
    public abstract int getEndPadding();
    public abstract int getVisibleStart();
    public abstract int getVisibleEnd();
    public abstract int getStartPadding();
    public abstract int getTotalSpaceAfterPadding();
    public abstract int getDecoratedEnd(View view);
    public abstract int getDecoratedStart(View view);
    public abstract void offsetChildren(int offset);

    /** Where the child starts, margin included. */
    public int getChildStart(View view) {
        return getDecoratedStartWithMargin(view);
    }

    /** The child's size along the axis, margins included. */
    public int getChildSize(View view) {
        return getDecoratedMeasurementHorizontal(view);
    }

    /** The space that children are laid out in. */
    public int getContainerSize() {
        return getTotalSpaceAfterPadding();
    }

    /** Where the space that children are laid out in starts. */
    public int getContainerStart() {
        return getStartPadding();
    }
}
