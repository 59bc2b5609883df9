package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/**
 * A span which implements a bullet-point-style leading margin.
 */
class BulletSpan @JvmOverloads constructor(
    /** Text drawn in the leading margin of the span's first line */
    private val bullet: String = "\u2022",
    private val indent: Int = 70
) : LeadingMarginSpan {

    /**
     * The indent is the same for first and later lines, so wrapped text lines up.
     */
    override fun getLeadingMargin(first: Boolean): Int = indent

    override fun drawLeadingMargin(
        c: Canvas, p: Paint, x: Int, dir: Int,
        top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int,
        first: Boolean, layout: Layout
    ) {
        // Called for every line. The bullet is drawn only on the line where the span starts, so
        // wrapped lines get only the indent.
        if ((text as Spanned).getSpanStart(this) == start) {
            c.drawText(bullet, x.toFloat(), baseline.toFloat(), p)
        }
    }
}
