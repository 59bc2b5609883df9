package com.jalmevex.mobile.upgrade

import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import com.jalmevex.mobile.R
import com.jalmevex.mobile.host.AppDriver
import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.upgradeaccount.AccountInfoActivity
import org.robolectric.RuntimeEnvironment

/** The upgrade's screens with the stand-in's first customer logged in. */
fun AppTest.upgrade(): AppDriver =
    loggedIn(AccountInfoActivity::class.java, AccountInfoActivity.createIntent(RuntimeEnvironment.getApplication()))

/** Opens a step of the upgrade's graph, as the step before it does. */
fun AppDriver.step(id: Int) = apply {
    Navigation.findNavController(activity, R.id.fragmentHost).navigate(id)
    settle()
}

/** The additional details with [tin], salary as the fund source, and Next. */
fun AppDriver.additionalDetails(tin: String) =
    listOf("type tinInput $tin", "type sssInput 1234567890", "type gsisInput 12345678901", "tap Salary", "tap nextButton").forEach { run(it) }

/** Next on the review, then the consent sheet's slider dragged to its end. */
fun AppDriver.consent() {
    run("tap nextButton")
    val page = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragmentHost)!!
        .childFragmentManager.primaryNavigationFragment!!
    val slider = page.childFragmentManager.fragments.single().requireView().findViewById<View>(R.id.confirmationSlider)
    listOf(MotionEvent.ACTION_DOWN to 1f, MotionEvent.ACTION_MOVE to slider.width.toFloat(), MotionEvent.ACTION_UP to slider.width.toFloat())
        .forEach { (action, x) -> slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 1f, 0)) }
    settle()
}
