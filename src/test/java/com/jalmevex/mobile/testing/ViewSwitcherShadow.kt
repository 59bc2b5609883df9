package com.jalmevex.mobile.testing

import android.view.View
import android.widget.ViewSwitcher
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowViewAnimator

/**
 * Robolectric's ViewAnimator shadow keeps the shown child in a field of its own, while ViewSwitcher.getNextView
 * reads the platform's, which then never moves: each TextSwitcher.setText wrote into one child and showed the
 * other. The next view is the one after the shown one, as on a phone.
 */
@Implements(ViewSwitcher::class)
class ViewSwitcherShadow : ShadowViewAnimator() {
    @RealObject private lateinit var switcher: ViewSwitcher

    @Implementation
    fun getNextView(): View = switcher.getChildAt(if (switcher.displayedChild == 0) 1 else 0)
}
