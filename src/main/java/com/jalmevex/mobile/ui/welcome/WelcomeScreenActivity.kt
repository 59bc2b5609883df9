/*
 * Runs an onboarding pager whose page content and button labels come from a presenter, which calls
 * back through the SecretCallbacks methods implemented here. onCreate connects the adapter, the
 * page callback and the tab mediator, and only then calls presenter.onSubmit(). onDestroy undoes
 * those steps. Page selections and clicks on the skip and next buttons are forwarded to the
 * presenter. Both exit paths end up in onSecretSubmitted, which opens CreateAccountActivity in a
 * fresh task.
 */
package com.jalmevex.mobile.ui.welcome

import android.content.Intent
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.jalmevex.mobile.R
import com.jalmevex.mobile.domain.common.auth.SecretType
import com.jalmevex.mobile.ui.base.bindingfragment.BindingActivity
import com.jalmevex.mobile.ui.createaccount.CreateAccountActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import com.jalmevex.mobile.databinding.ActivityWelcomeBinding
import unnamed.PinListener
import unnamed.SecretCallbacks
import unnamed.WelcomeScreenAdapter
import unnamed.onClick

class WelcomeScreenActivity :
        BindingActivity<ActivityWelcomeBinding>(ActivityWelcomeBinding::inflate),
        SecretCallbacks {

        private val pagerAdapter: WelcomeScreenAdapter by lifecycleScope.inject()

        /**
         * The activity passes itself as the view, and the module turns that parameter into the
         * presenter's SecretCallbacks.
         */
        private val presenter: PinListener by lifecycleScope.inject {
                parametersOf(this)
        }

        /**
         * Kept nullable so that onDestroy can detach it and drop the reference.
         */
        private var tabLayoutMediator: TabLayoutMediator? = null

        inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                        // Reports the zero-based position of every selection, whether it comes
                        // from a swipe or from the programmatic move in onSubmit.
                        presenter.onDigit(position)
                }
        }

        private val pageChangeListener: PageChangeListener = PageChangeListener()

        /**
         * Exits with no username and the PASSCODE type.
         */
        override fun onBack() {
                onSecretSubmitted(
                        username = null,
                        secretType = SecretType.PASSCODE
                )
        }

        override fun onSubmit() {
                // Advances one page with smooth scrolling. ViewPager2 clamps the index to the last
                // item, so a call on the last page does not move the pager.
                binding.viewPager.setCurrentItem(
                        (binding.viewPager.currentItem + 1),
                        true
                )
        }

        override fun onSecretSubmitted(
                username: String?,
                secretType: SecretType
        ) {
                val intent = Intent(this, CreateAccountActivity::class.java)
                // Clearing the task means the welcome screen is not left behind, and finish() also
                // ends this instance.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.putExtra("USERNAME", username)
                intent.putExtra("SECRET_TYPE", secretType)
                startActivity(intent)
                finish()
        }

        /**
         * Replaces the whole item list and redraws every page.
         */
        override fun showErrors(images: List<Int>) {
                pagerAdapter.items = images
                pagerAdapter.notifyDataSetChanged()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                val activity = binding
                tabLayoutMediator = TabLayoutMediator(
                        activity.tabLayout,
                        activity.viewPager,
                        NoOpTabConfigurator
                )
                with(receiver = activity) {
                        viewPager.adapter = pagerAdapter
                        // Removing the callback first leaves at most one registration of this
                        // listener.
                        viewPager.unregisterOnPageChangeCallback(
                                pageChangeListener
                        )

                        viewPager.registerOnPageChangeCallback(
                                pageChangeListener
                        )

                        // Attach must come after the adapter is set, because TabLayoutMediator
                        // throws if the ViewPager2 has no adapter.
                        tabLayoutMediator?.attach()
                        // Called after the wiring, so that callbacks such as showErrors find the
                        // adapter already in place.
                        presenter.onSubmit()
                        skipButton.onClick {
                                presenter.onCancel()
                        }
                        nextButton.onClick {
                                // Passes the page index as it stands at click time.
                                presenter.onDelete(
                                        binding.viewPager.currentItem
                                )
                        }
                }
        }

        override fun onDestroy() {
                // Teardown mirrors onCreate, and super.onDestroy() runs last.
                binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
                binding.viewPager.adapter = null
                tabLayoutMediator?.detach()
                tabLayoutMediator = null
                super.onDestroy()
        }

        override fun onResend() {
                binding.nextButton.setText(getString(R.string.onboarding_slide_next))
        }

        override fun onSuccess() {
                binding.nextButton.setText(getString(R.string.onboarding_slide_get_started))
        }

        /**
         * Tabs get no text or icon, so they serve only as position markers.
         */
        object NoOpTabConfigurator : TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(
                        tab: TabLayout.Tab,
                        position: Int
                ) {
                        // No per-tab setup
                }
        }
}
