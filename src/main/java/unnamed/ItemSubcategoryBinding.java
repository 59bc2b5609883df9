/*
 * Holds a subcategory row's views: the ConstraintLayout root, an arrow image, the name label and a
 * second ConstraintLayout kept as item, all stored as given.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of item_subcategory, looked up by hand where the layout is inflated. */
public final class ItemSubcategoryBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView arrowImage;
    public final ConstraintLayout item;
    public final TextView nameLabel;

    /**
     * root and item are both ConstraintLayout, so passing them in swapped order compiles; getRoot
     * returns whichever came first.
     */
    public ItemSubcategoryBinding(ConstraintLayout root, ImageView arrowImage, ConstraintLayout item, TextView nameLabel) {
        this.root = root;
        this.arrowImage = arrowImage;
        this.item = item;
        this.nameLabel = nameLabel;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
