/*
 * Shows the earned interest screen by filling the amount label from the host activity's intent,
 * wiring close and promotions buttons, reporting the screen view, and setting the top bar's back
 * action once the activity is ready. Both collaborators come lazily from the fragment's Koin
 * lifecycle scope, and the top-bar configurator receives the activity as a parameter, so it is
 * only resolved after attach.
 */
package com.jalmevex.mobile.ui.dashboard.home.interest

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.jalmevex.mobile.databinding.FragmentHomeInterestBinding
import com.jalmevex.mobile.ui.base.bindingfragment.BindingFragment
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.ScreenContract
import unnamed.TopBarConfigurator
import unnamed.setOnDebouncedClick
import unnamed.show

class EarnedInterestFragment :
    BindingFragment<FragmentHomeInterestBinding>(FragmentHomeInterestBinding::inflate) {

    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject {
        parametersOf(requireActivity())
    }

    private val screenTracker: ScreenContract by lifecycleScope.inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            // If the activity is detached or the extra is absent, the text becomes null and the
            // label shows nothing.
            totalAmountLabel.text = activity?.intent?.extras?.getString("EXTRA_AMOUNT")

            closeButton.setOnDebouncedClick {
                activity?.finish()
            }
            promotionsButton.show()
            promotionsButton.setOnDebouncedClick {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://promos.example/promotions/")))
            }

            // Reports the screen under the fixed name "Earned interest" on each view creation,
            // including after returning from the back stack.
            screenTracker.launchTarget(requireActivity(), "Earned interest")
        }
    }

    override fun onActivityReady() {
        topBarConfigurator.run {
            configure()
            host.run {
                // Back in the top bar finishes the host activity, the same as the close button.
                topBar.setBackButtonAction {
                    this@EarnedInterestFragment.activity?.finish()
                }
            }
        }
    }
}
