/*
 * Draws a divider drawable under RecyclerView rows and reserves its height as a top gap on inner
 * items. getItemOffsets works from adapter positions, while onDraw walks the attached child views.
 * The two public inset fields can be changed after construction and are read on every draw.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The bill screens' name for this decoration. */
typealias InsetDividerDecoration = DividerItemDecoration

class DividerItemDecoration(
    private val divider: Drawable,
    context: Context,
) : RecyclerView.ItemDecoration() {

    /**
     * Left and right inset of each drawn divider in pixels, taken from dp_24 by default.
     */
    var horizontalInset = context.resources.getDimension(R.dimen.dp_24).toInt()
    /**
     * Pixels between a child's bottom margin and the divider's top edge, taken from dp_8 by
     * default.
     */
    var verticalOffset = context.resources.getDimension(R.dimen.dp_8).toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        view.layoutParams as RecyclerView.LayoutParams
        outRect.set(0, 0, 0, 0)
        val viewHolder = parent.getChildViewHolder(view)
        val position: Int = viewHolder?.adapterPosition ?: RecyclerView.NO_POSITION

        // itemCount counts adapter items, not attached views. With 5 items, positions
        // 0 and 4 get no top gap.
        if (listOf(
                0, state.itemCount - 1
            ).contains(position)
        ) {
            return
        }

        outRect.top = divider.intrinsicHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + horizontalInset
        val right = parent.width - parent.paddingRight - horizontalInset

        // Stops one short of childCount, so nothing is drawn under the last attached child; with 4
        // children, dividers go under children 0 to 2.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin + verticalOffset
            val bottom = top + divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
