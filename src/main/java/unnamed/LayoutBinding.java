/*
 * View binding for a layout. The constructor receives fourteen views but keeps only the root, two
 * inner ConstraintLayouts and one ImageView, and getView returns the root.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutBinding implements ViewProvider {
    public final ConstraintLayout root;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final ImageView actionButton;

    /**
     * Stores only the first, third and fourth ConstraintLayout and the first ImageView; the
     * remaining arguments are not kept.
     */
    public LayoutBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, Barrier barrier, View view) {
        this.root = constraintLayout;
        this.contentLayout = constraintLayout3;
        this.footerLayout = constraintLayout4;
        this.actionButton = imageView;
    }

    @Override // unnamed.ViewProvider
    public final View getView() {
        return this.root;
    }
}
