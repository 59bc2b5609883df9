/*
 * Returns true for every touch, which consumes it so the view handles none.
 */
package unnamed

import android.view.MotionEvent
import android.view.View

class TouchBlocker : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return true
    }
}
