package unnamed

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference

/** Told when the bottom sheet should hide, because the soft keyboard covers the screen, or show again. */
interface VisibilityObserver {
    fun onBottomSheetVisibilityChanged(hidden: Boolean)
}

/** A registration of a keyboard listener that can be undone. */
interface KeyboardVisibilityListener

/**
 * Watches the layouts of [contentView]: once the visible part of the window is a quarter or more
 * shorter than the view's root, the keyboard counts as shown. Only changes are reported.
 */
class KeyboardGlobalLayoutListener(
    private val contentView: View,
    private val observer: VisibilityObserver
) : ViewTreeObserver.OnGlobalLayoutListener {
    private var keyboardShown = false

    override fun onGlobalLayout() {
        val visible = Rect().also { contentView.getWindowVisibleDisplayFrame(it) }
        val rootHeight = contentView.rootView.height
        val shown = rootHeight - visible.height() > rootHeight / 4
        if (shown != keyboardShown) {
            keyboardShown = shown
            observer.onBottomSheetVisibilityChanged(shown)
        }
    }
}

/** The activity and the layout listener registered on it, held weakly until the screen unregisters it. */
class KeyboardVisibilityEvent(
    activity: Activity,
    listener: ViewTreeObserver.OnGlobalLayoutListener
) : KeyboardVisibilityListener {
    val activityRef = WeakReference(activity)
    val listenerRef = WeakReference(listener)
}
