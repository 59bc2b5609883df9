package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * The snap helper under the names its subclasses implement: the offsets that bring a view into
 * its snapped place, and the view to snap to. A fling scrolls freely and snaps once it settles.
 */
public abstract class SnapHelperBase extends SnapHelper {
    public abstract int[] calculateSnapOffsets(RecyclerView.LayoutManager layoutManager, View targetView);

    public abstract View findSnapTarget(RecyclerView.LayoutManager layoutManager);

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        return calculateSnapOffsets(layoutManager, targetView);
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        return findSnapTarget(layoutManager);
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        return RecyclerView.NO_POSITION;
    }
}
