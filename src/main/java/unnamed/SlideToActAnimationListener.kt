/*
 * Animator update listener that starts an animated vector drawable once and redraws the slide
 * view; the shared BooleanRef turns every later update into a no-op.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.ncorti.slidetoact.SlideToActView
import kotlin.jvm.internal.Ref

class SlideToActAnimationListener(
    private val hasStarted: Ref.BooleanRef,
    private val drawable: Drawable,
    private val view: SlideToActView
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (hasStarted.element) return

        drawable.run {
            // Drawables of any other class are not started, but the view is still invalidated and
            // the flag is still set.
            when (this) {
                is AnimatedVectorDrawable -> start()
                is AnimatedVectorDrawableCompat -> start()
            }
        }
        view.invalidate()
        hasStarted.element = true
    }
}
