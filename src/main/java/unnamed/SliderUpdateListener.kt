package unnamed

import android.animation.ValueAnimator
import com.ncorti.slidetoact.SlideToActView

/**
 * Writes one animated value back into the slider while it is reset: 0 the track's corner radius,
 * 1 the knob offset, 2 the icon offset, 3 the side margin, 4 the text colour.
 */
class SliderUpdateListener(private val field: Int, private val view: SlideToActView) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        when (field) {
            0 -> view.Q = value
            1 -> view.s = value
            2 -> view.G = value
            3 -> view.u = value
            4 -> view.O = value
        }
        view.invalidate()
    }
}
