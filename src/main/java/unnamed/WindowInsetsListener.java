/*
 * Adjusts the top window inset through the owning delegate, then hands the view and the resulting
 * insets to ot.k.
 */
package unnamed;

import android.view.View;

public class WindowInsetsListener implements InsetsApplyListener {
    public final WindowDelegate owner;

    public WindowInsetsListener(final WindowDelegate delegate) {
        this.owner = delegate;
    }

    @Override
    public WindowInsetsData onApplyWindowInsets(final View view, final WindowInsetsData insets) {
        int top = insets.getTop();
        int adjustedTop = this.owner.adjustTopInset(insets, null);
        // A new insets object is built only when the top changes. For example, top 48 adjusted to
        // 0 keeps the left, right and bottom values; otherwise the original insets are passed on.
        return ot.k(view, top != adjustedTop ? insets.withInsets(insets.getLeft(), adjustedTop, insets.getRight(), insets.getBottom()) : insets);
    }
}
