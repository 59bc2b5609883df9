/*
 * Draws one pill-shaped dash of a progress indicator in bgColor. It shows active as full opacity
 * and inactive as 0.2 alpha, either at once or through an alpha animation lasting animateDuration
 * milliseconds. Both fields are read only at draw or animation time, so they must be set
 * beforehand.
 */
package com.jalmevex.uicomponents.progressindicator

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class IndicatorDashView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var bgColor: Int = 0
    var animateDuration: Int = 0

    @JvmField
    var active: Boolean = false

    @JvmField
    var paint = Paint(Paint.ANTI_ALIAS_FLAG)

    // Changes the state and shows it at once, without animating
    fun setActive(active: Boolean) {
        this.active = active
        alpha = if (active) 1f else 0.2f
    }

    /**
     * The flag changes immediately, before the animation runs, so callers that check active see
     * the new state at once.
     */
    fun animateActive(active: Boolean) {
        this.active = active

        val startAlpha = if (active) 0.2f else 1f
        val endAlpha = if (active) 1f else 0.2f

        // The animation always starts from the fixed opposite alpha, not the current one, so
        // reversing a running animation makes it jump.
        ObjectAnimator.ofFloat(this, "alpha", startAlpha, endAlpha).apply {
            this.duration = this@IndicatorDashView.animateDuration.toLong()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                    // Pins the final alpha once the animator finishes.
                    this@IndicatorDashView.alpha = endAlpha
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }
            })
        }.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val h = canvas.height.toFloat()
        paint.color = bgColor

        // A corner radius of half the height rounds the ends fully; for example, an 8 px tall dash
        // gets a 4 px radius.
        canvas.drawRoundRect(0f, 0f, canvas.width.toFloat(), h, h / 2, h / 2, paint)
    }
}
