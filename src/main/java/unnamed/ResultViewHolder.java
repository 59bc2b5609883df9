/*
 * Holds references into a result layout and exposes its root linear layout as the view. The
 * constructor receives every view of the layout but keeps the root, image, button and four of the
 * text views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

public final class ResultViewHolder implements ViewProvider {

    public final LinearLayout rootView;

    public final ImageView imageView;

    public final AppCompatButton button;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView detailView;

    public final TextView footerView;

    @Override
    public View getView() {
        return rootView;
    }

    /**
     * Order matters: titleView is textView2, subtitleView textView4, detailView textView6,
     * footerView textView9; all are TextView, so swapped arguments compile and bind the wrong
     * views.
     */
    public ResultViewHolder(LinearLayout linearLayout, View view, ImageView imageView,
            AppCompatButton appCompatButton, TextView textView, TextView textView2, TextView textView3,
            TextView textView4, TextView textView5, TextView textView6, TextView textView7, View view2,
            TextView textView8, TextView textView9) {
        rootView = linearLayout;
        this.imageView = imageView;
        button = appCompatButton;
        titleView = textView2;
        subtitleView = textView4;
        detailView = textView6;
        footerView = textView9;
    }
}
