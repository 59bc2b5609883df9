/*
 * Animator listener for a SlideToActView that relays animation start and end to the view's
 * listeners. When the animation ends, it re-enables the view and stops its animated drawable
 * before notifying.
 */
package unnamed

import android.animation.Animator
import android.graphics.drawable.AnimatedVectorDrawable
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.ncorti.slidetoact.SlideToActView

class SlideAnimationListener(private val slideToActView: SlideToActView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        slideToActView.onSlideToActAnimationEventListener?.a(slideToActView)
    }

    override fun onAnimationEnd(animation: Animator) {
        with(slideToActView) {
            // Re-enabled before the listeners fire, so they see an interactive view.
            slideToActView.isEnabled = true

            // Stops the drawable held in S whether it is the platform or the compat animated
            // vector type; any other drawable is left alone.
            when (val drawable = S) {
                is AnimatedVectorDrawable -> drawable.stop()
                is AnimatedVectorDrawableCompat -> drawable.stop()
            }

            onSlideToActAnimationEventListener?.c(this)
            onSlideResetListener?.a(this)
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
