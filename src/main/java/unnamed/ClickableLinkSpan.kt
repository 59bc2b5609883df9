/*
 * Clickable text span that calls the callback's provide on each tap and draws its text in the
 * primary color.
 */
package unnamed

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.jalmevex.mobile.R

class ClickableLinkSpan(s: String, private val callback: ResultSupplier, private val context: Context) : ClickableSpan(){

    override fun onClick(v: View) {
        callback.provide()
    }

    override fun updateDrawState(ds: TextPaint) {
        // super applies the standard link styling first, and the line below then replaces its
        // color with the primary color.
        super.updateDrawState(ds)
        ds.color = ContextCompat.getColor(context, R.color.colorPrimary)
    }

}
