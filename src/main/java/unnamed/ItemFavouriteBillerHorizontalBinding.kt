package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * The views of item_favourite_biller_horizontal, built by hand in FavouriteBillersAdapter: the root, then each view in the order of
 * the constructor.
 */
class ItemFavouriteBillerHorizontalBinding(
    private val rootView: ConstraintLayout,
    val billerNameLabel: TextView,
    val detailLabel: TextView,
    val logoImage: ImageView,
    val logoText: TextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
