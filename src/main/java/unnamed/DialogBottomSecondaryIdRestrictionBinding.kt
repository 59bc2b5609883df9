/*
 * A plain holder: the caller passes views already found in one inflated layout, and the binding
 * keeps them without checking or inflating anything.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.viewbinding.ViewBinding

/**
 * Bound by hand from the views of R.layout.dialog_bottom_secondary_id_restriction that
 * SecondaryDocumentReminderBottomSheet looks up.
 */
class DialogBottomSecondaryIdRestrictionBinding(
    private val rootView: LinearLayout,
    val closeButton: ImageView,
    val proceedButton: AppCompatButton,
    val secondaryIdReminderDescription: TextView,
    val topSeparator: View
) : ViewBinding {
    /**
     * The LinearLayout return type gives callers the root's own layout type without a cast.
     */
    override fun getRoot(): LinearLayout = rootView
}
