package unnamed

import android.util.TypedValue
import android.view.View
import android.widget.ViewSwitcher
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.jalmevex.mobile.R

class ParagraphLabelViewFactory(private val parentFactory: `_paragraphLabelFactory$2`) :
    ViewSwitcher.ViewFactory {
    /**
     * The ViewSwitcher calls this for each child, so every label gets the same colour, size and
     * font.
     */
    override fun makeView(): View {
        return AppCompatTextView(parentFactory.`this$0`.requireContext()).apply {
            setTextColor(parentFactory.`this$0`.requireContext().getColorCompat(R.color.mid_01))
            // The size is taken as raw pixels, with no further sp scaling.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                parentFactory.`this$0`.requireContext().getDimensionCompat(R.dimen.sp_14)
            )
            typeface = ResourcesCompat.getFont(
                parentFactory.`this$0`.requireContext(),
                R.font.nunito_regular
            )
        }
    }
}
