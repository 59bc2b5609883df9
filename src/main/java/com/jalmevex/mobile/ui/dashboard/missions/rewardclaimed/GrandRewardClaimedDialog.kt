/*
 * Shows a reward dialog that closes only through its button, with the subtitle built from the
 * REWARD argument.
 */
package com.jalmevex.mobile.ui.dashboard.missions.rewardclaimed

import android.os.Bundle
import android.view.View
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.DialogGrandRewardClaimedBinding
import unnamed.ViewBindingDialogFragment
import unnamed.setThrottledClick

class GrandRewardClaimedDialog : ViewBindingDialogFragment<DialogGrandRewardClaimedBinding>(
    DialogGrandRewardClaimedBinding::inflate
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With this line and the next, back presses and taps outside are both ignored, so the
        // button is the only exit.
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)

        binding.missionsButton.setThrottledClick {
            dismiss()
        }

        // Without a REWARD argument the string is formatted with null.
        binding.contentLabel.text =
            getString(R.string.missions_claim_reward_subtitle, arguments?.getString("REWARD"))
    }
}
