/*
 * Supplies the text views a ViewSwitcher swaps between, each built from the fragment's context as
 * regular Nunito text in the mid_01 color.
 */
package unnamed

import android.util.TypedValue
import android.view.View
import android.widget.ViewSwitcher
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.jalmevex.mobile.R

class ParagraphLabelViewFactory(private val parentFactory: Fragment) :
    ViewSwitcher.ViewFactory {
    /**
     * requireContext throws when the fragment is not attached, so views can only be made while it
     * is attached.
     */
    override fun makeView(): View {
        return AppCompatTextView(parentFactory.requireContext()).apply {
            setTextColor(parentFactory.requireContext().getColorCompat(R.color.mid_01))
            // The size is given in pixels, read from the sp_14 dimension resource rather than
            // written as a literal.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                parentFactory.requireContext().getDimensionCompat(R.dimen.sp_14)
            )
            typeface = ResourcesCompat.getFont(
                parentFactory.requireContext(),
                R.font.nunito_regular
            )
        }
    }
}
