/*
 * Draws one theme divider drawable along an edge of every visible RecyclerView child and reserves
 * matching space for it. The constructor reads the drawable from the theme and fixes the
 * orientation. d sizes each child's offset and e paints into that same strip. Both read the shared
 * divider and orientation fields, and e reuses the bounds rectangle for every child.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration2 extends RecyclerView.l {
    /**
     * Single theme attribute read in the constructor; index 0 of the returned TypedArray is the
     * divider drawable.
     */
    public static final int[] ATTRS = {android.R.attr.listDivider};
    /**
     * Scratch rectangle reused for every child in e rather than allocated on each draw.
     */
    public final Rect bounds = new Rect();
    public Drawable divider;
    /**
     * Either 0 (horizontal, divider on each child's right edge) or 1 (vertical, divider under each
     * child); the constructor rejects any other value.
     */
    public int orientation;

    public DividerItemDecoration2(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        this.divider = a.getDrawable(0);
        // A missing theme attribute only logs a warning; the decoration then stays inert, because
        // d reports zero offsets and e returns early.
        if (this.divider == null) {
            Log.w("DividerItem",
                    "@android:attr/listDivider was not set in the theme used for this "
                            + "DividerItemDecoration. Please set that attribute all call setDrawable()");
        }
        // The TypedArray must be recycled once the drawable has been read from it.
        a.recycle();
        if (orientation != 0 && orientation != 1) {
            throw new IllegalArgumentException(
                    "Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        } else {
            this.orientation = orientation;
        }
    }

    @Override
    public void d(Rect outRect, View view, RecyclerView parent, RecyclerView.x state) {
        if (this.divider == null) {
            outRect.set(0, 0, 0, 0);
        } else if (this.orientation == 1) {
            // Vertical lists reserve the divider's intrinsic height below each child, and e paints
            // into that strip.
            outRect.set(0, 0, 0, this.divider.getIntrinsicHeight());
        } else {
            // Horizontal lists reserve the divider's intrinsic width to the right of each child.
            outRect.set(0, 0, this.divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void e(Canvas canvas, RecyclerView parent, RecyclerView.x state) {
        if (parent.getLayoutManager() == null || this.divider == null) {
            return;
        }
        // 1 is the vertical orientation
        if (this.orientation == 1) {
            // Saved before any clipping, so the restore after the loop removes the clip for later
            // drawing on the same canvas.
            canvas.save();
            int left;
            int right;
            int parentRight;
            View child;
            int translationY;
            int translationY2;
            // When the RecyclerView clips to its padding, dividers span only the padded width and
            // drawing is clipped to the padded box; otherwise they span the full width.
            if (parent.getClipToPadding()) {
                left = parent.getPaddingLeft();
                right = parent.getPaddingTop();
                parentRight = parent.getWidth() - parent.getPaddingRight();
                canvas.clipRect(left, right, parentRight, parent.getHeight() - parent.getPaddingBottom());
            } else {
                left = 0;
                right = 0;
                parentRight = parent.getWidth();
            }
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                child = parent.getChildAt(i);
                RecyclerView.L(child, bounds);
                // bounds is read only after the call above, and the child's current translation is
                // added, so the divider follows the child while it is animated.
                translationY = bounds.bottom;
                translationY2 = translationY + Math.round(child.getTranslationY());
                // The divider fills the last intrinsicHeight pixels above that edge. For example,
                // bottom 200 with translationY 4.6 rounds to an edge of 205, and a height of 2
                // gives a top of 203.
                int top = translationY2 - this.divider.getIntrinsicHeight();
                this.divider.setBounds(left, top, parentRight, translationY2);
                this.divider.draw(canvas);
            }
            canvas.restore();
        } else {
            canvas.save();
            int left;
            int parentBottom;
            int top;
            View child;
            int translationX;
            int translationX2;
            if (parent.getClipToPadding()) {
                left = parent.getPaddingLeft();
                parentBottom = parent.getPaddingTop();
                top = parent.getHeight() - parent.getPaddingBottom();
                canvas.clipRect(left, parentBottom, parent.getWidth() - parent.getPaddingRight(), top);
            } else {
                left = 0;
                parentBottom = 0;
                top = parent.getHeight();
            }
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                child = parent.getChildAt(i);
                Rect bounds_ = this.bounds;
                RecyclerView.L(child, bounds_);
                translationX = bounds.right;
                translationX2 = translationX + Math.round(child.getTranslationX());
                // The divider fills the last intrinsicWidth pixels left of the translated edge.
                // For example, right 300 with translationX -2.4 rounds to 298, and a width of 3
                // spans 295 to 298.
                int right = translationX2 - this.divider.getIntrinsicWidth();
                this.divider.setBounds(right, parentBottom, translationX2, top);
                this.divider.draw(canvas);
            }
            canvas.restore();
        }
    }
}
