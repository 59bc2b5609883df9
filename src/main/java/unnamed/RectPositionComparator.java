package unnamed;

import android.graphics.Rect;

import java.util.Comparator;

/**
 * A comparator that compares two objects based on the position of their bounding rectangle. Objects
 * are compared by the top edge first, then by the left edge, then by the bottom edge and finally by
 * the right edge.
 *
 * @param <T> The type to compare.
 */
public class RectPositionComparator<T> implements Comparator<T> {
    /** Obtains the rectangle from the object being compared. */
    public final BoundsProvider<T> rectProvider;

    public final boolean reversed;

    public final Rect topLeftRect = new Rect();
    public final Rect bottomRightRect = new Rect();

    /**
     * Constructs a position comparator that compares objects based on their positions.
     *
     * @param reversed If true, it will compare from right to left.
     * @param rectProvider Provides the bounding rectangle of each compared object.
     */
    public RectPositionComparator(boolean reversed, BoundsProvider<T> rectProvider) {
        this.reversed = reversed;
        this.rectProvider = rectProvider;
    }

    @Override
    public int compare(T lhs, T rhs) {
        ((ExploreTouchHelper.NodeBoundsProvider) rectProvider).getBounds(lhs, topLeftRect);
        ((ExploreTouchHelper.NodeBoundsProvider) rectProvider).getBounds(rhs, bottomRightRect);
        if (topLeftRect.top < bottomRightRect.top) {
            return -1;
        } else if (topLeftRect.top > bottomRightRect.top) {
            return 1;
        } else {
            if (topLeftRect.left < bottomRightRect.left) {
                return reversed ? 1 : -1;
            } else if (topLeftRect.left > bottomRightRect.left) {
                return reversed ? -1 : 1;
            } else {
                if (topLeftRect.bottom < bottomRightRect.bottom) {
                    return -1;
                } else if (topLeftRect.bottom > bottomRightRect.bottom) {
                    return 1;
                } else {
                    if (topLeftRect.right < bottomRightRect.right) {
                        return reversed ? 1 : -1;
                    } else if (topLeftRect.right > bottomRightRect.right) {
                        return reversed ? -1 : 1;
                    } else {
                        return 0;
                    }
                }
            }
        }
    }
}
