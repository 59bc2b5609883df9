package io.mivolin.ssml

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.LinearLayout
import kotlin.math.abs
import unnamed.CheckedListener

/**
 * A list row with a swipe menu: its children tagged "menu" show after a swipe to the left and
 * hide after a swipe to the right. [x] is whether the menu is open, [g] shows that state, [z] is
 * true until the row has been laid out and [e] asks for a new layout pass. [B] is true while a
 * horizontal swipe is in progress, so the list does not scroll under it.
 */
open class SimpleSwipeMenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    @JvmField
    var x: Boolean = false

    @JvmField
    var z: Boolean = true

    private var swipeListener: CheckedListener? = null
    private var downX = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    fun setOnSwipeListener(listener: CheckedListener) {
        swipeListener = listener
    }

    fun g() {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.tag == MENU_TAG) child.visibility = if (x) VISIBLE else GONE
        }
    }

    fun e() {
        requestLayout()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        z = false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) downX = ev.x
        return ev.actionMasked == MotionEvent.ACTION_MOVE && abs(ev.x - downX) > touchSlop
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = ev.x
            MotionEvent.ACTION_MOVE -> B = abs(ev.x - downX) > touchSlop
            MotionEvent.ACTION_UP -> {
                val dx = ev.x - downX
                if (abs(dx) > touchSlop) {
                    val open = dx < 0
                    if (open != x) {
                        x = open
                        g()
                        swipeListener?.onCheckedChanged(open)
                    }
                } else {
                    performClick()
                }
                B = false
            }
            MotionEvent.ACTION_CANCEL -> B = false
        }
        return true
    }

    companion object {
        private const val MENU_TAG = "menu"

        @JvmField
        var B: Boolean = false
    }
}
