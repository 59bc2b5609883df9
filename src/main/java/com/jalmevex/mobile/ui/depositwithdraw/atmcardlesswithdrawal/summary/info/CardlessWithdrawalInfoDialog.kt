/*
 * Shows a dialog that lists three summary points from string resources as bullets in one spannable
 * text, with a close button that dismisses it.
 */
package com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.summary.info

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import com.jalmevex.mobile.R
import unnamed.BulletSpan
import unnamed.DialogCardlessWithdrawalSummaryInfoBinding
import unnamed.ViewBindingDialogFragment
import unnamed.applyBullet
import unnamed.getStrings
import unnamed.setThrottledClick

class CardlessWithdrawalInfoDialog :
    ViewBindingDialogFragment<DialogCardlessWithdrawalSummaryInfoBinding>(DialogCardlessWithdrawalSummaryInfoBinding::inflate) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val onePointThree: List<String> = getStrings(
            resources,
            R.string.cardless_withdrawal_summary_info_point1,
            R.string.cardless_withdrawal_summary_info_point2,
            R.string.cardless_withdrawal_summary_info_point3
        )
        val bulletedText = SpannableStringBuilder()
        // Each point gets its own BulletSpan over exactly the text just appended, and applyBullet
        // then gets the point's zero-based index and the list size, 0 to 2 of 3 here.
        for ((i, point) in onePointThree.withIndex()) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps each span from growing over text inserted at its
            // edges, so the next appended point does not fall under the previous bullet.
            bulletedText.append(point, BulletSpan(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            bulletedText.applyBullet(i, onePointThree.size)
        }
        with(binding) {
            closeButton.setThrottledClick { dismiss() }
            paragraphLabel.text = bulletedText
        }
    }
}
