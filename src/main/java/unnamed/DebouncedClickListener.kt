package unnamed

import android.os.SystemClock
import android.view.View

/**
 * A utility class that allows to debounce the OnClick events on the View.
 *
 * @param action the action to perform on the View when the click is not ignored.
 * @param intervalMillis the minimum time in millis between two handled click events; clicks
 *     arriving sooner are ignored.
 */
class DebouncedClickListener(
    private val action: () -> Unit,
    private val intervalMillis: Long,
) : View.OnClickListener {

    /**
     * Starting at 0 lets the first click through once uptime exceeds intervalMillis.
     */
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        // check if the click is occurring within the specified interval (debounce)
        if (SystemClock.elapsedRealtime() - lastClickTime < intervalMillis) return

        // finally perform the click action.
        action()
        // Stamped after action returns. With 500 ms, a click handled at 1000 whose action ends at
        // 1010 blocks clicks until 1510.
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
