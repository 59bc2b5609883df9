/*
 * Base activity that hosts a navigation graph under a top bar. onCreate installs the graph given
 * to the constructor and hides the bar when a subclass returns false from isTopBarVisible.
 * showPinSet and showBack switch the fragment container's top margin between minus the
 * bottom_nav_radius dimension and zero. showWelcome and showHome show and hide the progress view.
 * Back presses are handed to the top bar's back action.
 */
package com.jalmevex.mobile.ui.basetopbaractivity

import android.os.Bundle
import android.widget.LinearLayout
import androidx.navigation.NavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.ActivityBaseTopBarBinding
import com.jalmevex.mobile.ui.base.logout.LogoutActivity
import com.jalmevex.uicomponents.topbar.TopBarView
import unnamed.ActivityProvider
import unnamed.TopBarActivityContract
import unnamed.fragmentHost
import unnamed.hide
import unnamed.lazyValue
import unnamed.show

abstract class BaseTopBarActivity(
    private val navGraphId: Int,
) : LogoutActivity<ActivityBaseTopBarBinding>(ActivityBaseTopBarBinding::inflate),
    ActivityProvider,
    TopBarActivityContract {
    val navController: NavController by fragmentHost(R.id.fragmentHost)

    private val topBarView by lazyValue { binding.topBar }

    override fun showPinSet() {
        // A negative top margin pulls the container up by the radius so that it overlaps the view
        // above it.
        val layoutParams = binding.fragmentContainer.layoutParams as LinearLayout.LayoutParams
        layoutParams.setMargins(
            layoutParams.leftMargin,
            -resources.getDimension(R.dimen.bottom_nav_radius).toInt(),
            layoutParams.rightMargin,
            layoutParams.bottomMargin,
        )
        // Assigning the params back makes the view apply the changed margin.
        binding.fragmentContainer.layoutParams = layoutParams
    }

    override fun showWelcome() {
        show(binding.progressViewActivity)
    }

    override fun showHome() {
        hide(binding.progressViewActivity)
    }

    override fun onBackPressed() {
        // super is not called, so when backButtonAction is null the back press does nothing.
        binding.topBar.backButtonAction?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so that the binding and the fragment host exist before the
        // graph is set.
        navController.setGraph(navController.navInflater.inflate(navGraphId), null)
        if (!isTopBarVisible()) hide(binding.topBar)
    }

    /** Whether the screens of this activity show the top bar. */
    open fun isTopBarVisible(): Boolean = true

    /**
     * Undoes showPinSet by restoring a zero top margin.
     */
    override fun showBack() {
        val layoutParams = binding.fragmentContainer.layoutParams as LinearLayout.LayoutParams
        layoutParams.setMargins(
            layoutParams.leftMargin,
            0,
            layoutParams.rightMargin,
            layoutParams.bottomMargin,
        )
        binding.fragmentContainer.layoutParams = layoutParams
    }

    override fun getTopBar(): TopBarView = topBarView

    companion object {
        const val NO_VALUE = 0
    }
}
