/*
 * Binds a scan result layout and keeps the root ConstraintLayout, the image, the button, and the
 * title and subtitle text views. It returns the root through ViewProvider.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class ScanResultViewBinding implements ViewProvider {
    public final AppCompatButton button;

    public final TextView subtitleView;

    public final ConstraintLayout root;

    public final ImageView image;

    public final TextView titleView;

    /**
     * Sixteen views are taken in a fixed order, and only root, image, button, titleView and
     * subtitleView are kept as fields. Many arguments share the TextView or Barrier type. A
     * swapped argument, such as headerView in titleView's ninth position, would still compile.
     */
    public ScanResultViewBinding(
            final ConstraintLayout root,
            final Barrier barrier,
            final View divider,
            final ConstraintLayout layout,
            final ImageView image,
            final AppCompatButton button,
            final Guideline guideline,
            final TextView captionView,
            final TextView titleView,
            final TextView headerView,
            final TextView footerView,
            final TextView extraView,
            final Barrier barrier2,
            final View divider2,
            final TextView hintView,
            final TextView subtitleView) {

        this.root = root;
        this.image = image;
        this.button = button;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }


    @Override
    public View getView() {
        return this.root;
    }

}
