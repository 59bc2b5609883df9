/*
 * Forwards a SlideToActView animation's start and end to the view's listeners. Cancel and repeat
 * do nothing here.
 */
package unnamed

import android.animation.Animator
import com.ncorti.slidetoact.SlideToActView

internal class SlideToActAnimationListener2(val slideToActView: SlideToActView) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // d is called with the view and its L only when an event listener is set.
        if (slideToActView.onSlideToActAnimationEventListener != null) {
            slideToActView.onSlideToActAnimationEventListener!!.d(
                slideToActView,
                slideToActView.L
            )
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        // h0 is set before either listener runs. Animator calls onAnimationEnd after
        // onAnimationCancel too, so a cancelled animation still reaches this code.
        slideToActView.h0 = true
        if (slideToActView.onSlideToActAnimationEventListener != null) {
            slideToActView.onSlideToActAnimationEventListener!!.b(slideToActView)
        }
        if (slideToActView.onSlideCompleteListener != null) {
            slideToActView.onSlideCompleteListener!!.a(slideToActView)
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
