package unnamed

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** What a feature showcase page's touch areas report to: its adapter. */
interface ShowcaseTouchCallbacks {
    val onLeftTouchDown: () -> Unit
    val onLeftTouchUp: () -> Unit
    val onRightTouchDown: () -> Unit
    val onRightTouchUp: () -> Unit
}

/**
 * Reports presses on a showcase page's right area (kind 0) or left area (kind 1) to the touch
 * callbacks of the adapter that bound [holder]; a cancelled press counts as released.
 */
class ShowcaseTouchListener(
    private val kind: Int,
    private val holder: RecyclerView.ViewHolder,
    private val item: ShowcaseItem
) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val adapter = holder.bindingAdapter as ShowcaseTouchCallbacks
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> if (kind == 0) adapter.onRightTouchDown() else adapter.onLeftTouchDown()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (kind == 0) adapter.onRightTouchUp() else adapter.onLeftTouchUp()
        }
        return true
    }
}
