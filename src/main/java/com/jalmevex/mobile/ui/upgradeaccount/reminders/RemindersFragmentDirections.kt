/*
 * Gives argument-free directions for the three actions that leave the reminders screen: to the
 * terms, to the BRN-or-regular prospect choice and to the accepted IDs.
 */
package com.jalmevex.mobile.ui.upgradeaccount.reminders

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalmevex.mobile.R

/** The reminders screen's actions in nav_account_info. */
class RemindersFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections carries only the action id and an empty argument bundle.
         */
        fun actionRemindersFragmentToTermsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_remindersFragment_to_termsFragment)

        fun actionRemindersFragmentToBrnOrRegularProspectFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_remindersFragment_to_brnOrRegularProspectFragment)

        fun actionRemindersFragmentToAcceptedIdsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_remindersFragment_to_acceptedIdsFragment)
    }
}
