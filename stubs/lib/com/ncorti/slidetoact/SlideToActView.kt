package com.ncorti.slidetoact

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Stand-in for the slide-to-confirm widget (com.ncorti:slidetoact, which Maven Central does not
 * serve). A track with a knob: dragging the knob to the far end completes the slide and tells
 * [onSlideCompleteListener]. The short field names are the ones the app's code reads and animates
 * when it resets the slider: [h0] completed, [l0] animate the full reset, [r] track height, [Q]
 * track corner radius, [s] knob offset, [G] icon offset, [u]/[v] current and resting side margin,
 * [O]/[N] current and resting text colour, [B] animation duration, [L] completion threshold,
 * [S] the completion icon.
 */
open class SlideToActView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnSlideCompleteListener {
        fun onSlideComplete(view: SlideToActView)
        fun a(view: SlideToActView) = onSlideComplete(view)
    }

    interface OnSlideResetListener {
        fun a(view: SlideToActView)
    }

    interface OnSlideToActAnimationEventListener {
        fun a(view: SlideToActView)
        fun b(view: SlideToActView)
        fun c(view: SlideToActView)
        fun d(view: SlideToActView, threshold: Float)
    }

    var onSlideCompleteListener: OnSlideCompleteListener? = null
    var onSlideResetListener: OnSlideResetListener? = null
    var onSlideToActAnimationEventListener: OnSlideToActAnimationEventListener? = null

    var h0 = false
    var l0 = true
    var r = 0
    var Q = 0
    var s = 0
    var G = 0
    var u = 0
    var v = 0
    var O = Color.WHITE
    var N = Color.WHITE
    var B = 300L
    var L = 0.8f
    var S: Drawable? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var touchStart = -1f

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        r = h
        Q = h / 2
    }

    private val knobTravel get() = (width - 2 * u - r).coerceAtLeast(0)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || h0) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> touchStart = event.x - s
            MotionEvent.ACTION_MOVE -> if (touchStart >= 0) {
                s = (event.x - touchStart).toInt().coerceIn(0, knobTravel)
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchStart = -1f
                if (knobTravel > 0 && s >= knobTravel * L) complete() else s = 0
                invalidate()
            }
        }
        return true
    }

    private fun complete() {
        s = knobTravel
        h0 = true
        onSlideToActAnimationEventListener?.b(this)
        onSlideCompleteListener?.a(this)
    }

    override fun onDraw(canvas: Canvas) {
        rect.set(u.toFloat(), 0f, (width - u).toFloat(), height.toFloat())
        paint.color = if (isEnabled) Color.rgb(0, 121, 107) else Color.GRAY
        canvas.drawRoundRect(rect, Q.toFloat(), Q.toFloat(), paint)
        paint.color = O
        rect.set((u + s + 4).toFloat(), 4f, (u + s + r - 4).toFloat(), (height - 4).toFloat())
        canvas.drawRoundRect(rect, Q.toFloat(), Q.toFloat(), paint)
    }
}
