/*
 * Creates the text views a ViewSwitcher swaps between, each styled as a dark semibold header
 * label.
 */
package unnamed

import android.util.TypedValue
import android.view.View
import android.widget.ViewSwitcher
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.jalmevex.mobile.R

class HeaderLabelViewFactory(private val owner: Fragment) : ViewSwitcher.ViewFactory {

    override fun makeView(): View =
        AppCompatTextView(owner.requireContext()).apply {
            setTextColor(
                owner.requireContext().getColorCompat(
                    R.color.dark_01
                )
            )
            // COMPLEX_UNIT_PX takes the size exactly as given, so the value from getDimension is
            // used as pixels with no further scaling.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                owner.requireContext().getDimension(
                    R.dimen.sp_20
                )
            )
            typeface = ResourcesCompat.getFont(owner.requireContext(), R.font.nunito_semibold)
        }
}
