package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps the recycling view to the child view nearest to its center.
 */
public class SnapHelperAttacher extends SnapHelperBase {
    /**
     * Helper for calculating coordinates for vertical recycling view.
     */
    public LayoutHelperBase verticalHelper;
    /**
     * Helper for calculating coordinates for horizontal recycling view.
     */
    public LayoutHelperBase horizontalHelper;

    /**
     * Calculates snap offsets depending on the orientation of the recycling view.
     *
     * @param layoutManager Layout manager of the recycling view
     * @param targetView    Target view which should be snapped
     * @return Snap offsets
     */
    @Override
    public int[] calculateSnapOffsets(final RecyclerView.LayoutManager layoutManager, final View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToCenter(targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToCenter(targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }

        return out;
    }

    /**
     * Returns view to which it should be snapped.
     *
     * @param layoutManager Layout manager of the recycling view
     * @return Target snap view or null if there are no snap views
     */
    @Override
    public View findSnapTarget(final RecyclerView.LayoutManager layoutManager) {
        if (layoutManager.canScrollVertically()) {
            return findCenterView(layoutManager, getVerticalHelper(layoutManager));
        } else if (layoutManager.canScrollHorizontally()) {
            return findCenterView(layoutManager, getHorizontalHelper(layoutManager));
        }
        return null;
    }

    /**
     * Returns the gap between the item and the center of the recycling view,
     * if the gap is negative, then the item is less than the center, and if it is positive, then more.
     *
     * @param targetView View of which the center is calculated
     * @param helper     Helper for calculating coordinates
     * @return the gap between the item and the center of the recycling view
     */
    public final int distanceToCenter(final View targetView, final LayoutHelperBase helper) {
        final int childStart = helper.getChildStart(targetView);
        final int childSize = helper.getChildSize(targetView);
        final int containerSize = helper.getContainerSize();
        final int containerStart = helper.getContainerStart();
        final int containerCenter = containerStart + containerSize / 2;
        final int childCenter = childStart + childSize / 2;
        return childCenter - containerCenter;
    }

    /**
     * Returns a view that is in the center of the recycling view. In the possibility of a tie, chooses the first element.
     *
     * @param layoutManager Layout manager of the recycling view
     * @param helper        Helper for calculating coordinates
     * @return The view nearest to the center of the recycling view
     */
    public final View findCenterView(final RecyclerView.LayoutManager layoutManager, final LayoutHelperBase helper) {
        final int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }

        View closestView = null;
        final int containerSize = helper.getContainerSize();
        final int containerStart = helper.getContainerStart();

        final int containerCenter = containerStart + containerSize / 2;

        int absClosest = Integer.MAX_VALUE;

        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.getChildAt(i);
            final int childStart = helper.getChildStart(child);
            final int childSize = helper.getChildSize(child);
            final int childCenter = childStart + childSize / 2;
            final int absDistanceToCenter = Math.abs(childCenter - containerCenter);

            if (absDistanceToCenter < absClosest) {
                absClosest = absDistanceToCenter;
                closestView = child;
            }
        }
        return closestView;
    }

    /**
     * Returns or creates {@link #verticalHelper vertical helper}.
     *
     * @param layoutManager Layout manager of the recycling view
     * @return Helper for calculating coordinates for vertical recycling view
     */
    public final LayoutHelperBase getVerticalHelper(final RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null || verticalHelper.layoutManager != layoutManager) {
            verticalHelper = new VerticalLayoutHelper(layoutManager);
        }
        return verticalHelper;
    }

    /**
     * Returns or creates {@link #horizontalHelper horizontal helper}.
     *
     * @param layoutManager Layout manager of the recycling view
     * @return Helper for calculating coordinates for horizontal recycling view
     */
    public final LayoutHelperBase getHorizontalHelper(final RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null || horizontalHelper.layoutManager != layoutManager) {
            horizontalHelper = new HorizontalLayoutHelper(layoutManager);
        }
        return horizontalHelper;
    }
}
