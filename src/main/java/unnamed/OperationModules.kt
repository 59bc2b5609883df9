/*
 * Collects the module values of the deposit and withdrawal screens into one array so they can be
 * handed over as a group. The array covers partner selection, amount, summary and instructions,
 * then cardless ATM withdrawal with its recipient detail steps, pending withdrawals, and the
 * deposit channels.
 */
package unnamed

import com.jalmevex.mobile.ui.depositwithdraw.amount.operationAmountModule
import com.jalmevex.mobile.ui.depositwithdraw.appinstruction.depositOnlineBankingInstructionsModule
import com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.cardlessWithdrawalModule
import com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.init.initCardlessWithdrawalModule
import com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.instruction.cardlessWithdrawalInstructionModule
import com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.reminder.cardlessWithdrawalInstructionReminderModule
import com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.recipientdetails.withdrawalRecipientActivityModule
import com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.recipientdetails.address.withdrawalRecipientAddressDetailsModule
import com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.recipientdetails.contact.withdrawalRecipientContactDetailsModule
import com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.recipientdetails.name.withdrawalRecipientNameDetailsModule
import com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.recipientdetails.overview.withdrawalRecipientDetailsOverviewModule
import com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.summary.cardlessWithdrawalSummaryModule
import com.jalmevex.mobile.ui.depositwithdraw.depositcategories.depositCategoriesModule
import com.jalmevex.mobile.ui.depositwithdraw.depositinstruction.depositInstructionModule
import com.jalmevex.mobile.ui.depositwithdraw.ewallets.eWalletsModule
import com.jalmevex.mobile.ui.depositwithdraw.instruction.operationInstructionModule
import com.jalmevex.mobile.ui.depositwithdraw.onlinebanking.depositOnlineBankingModule
import com.jalmevex.mobile.ui.depositwithdraw.pending.pendingWithdrawalsModule
import com.jalmevex.mobile.ui.depositwithdraw.pending.details.pendingWithdrawalDetailsModule
import com.jalmevex.mobile.ui.depositwithdraw.selectpartner.selectPartnerModule
import com.jalmevex.mobile.ui.depositwithdraw.summary.operationSummaryModule

/**
 * Because this is a Kotlin object, modules is built once, on first access to OperationModules, and
 * every caller shares that instance.
 */
object OperationModules {
    /**
     * Each value is imported from its screen's package, so a new screen's module joins the group
     * only if it is listed here. The reference is a val, but the Array itself is mutable, so any
     * holder of it can replace elements.
     */
    val modules = arrayOf(
        selectPartnerModule,
        operationAmountModule,
        operationSummaryModule,
        operationInstructionModule,
        cardlessWithdrawalModule,
        cardlessWithdrawalInstructionModule,
        cardlessWithdrawalInstructionReminderModule,
        cardlessWithdrawalSummaryModule,
        withdrawalRecipientActivityModule,
        withdrawalRecipientNameDetailsModule,
        withdrawalRecipientAddressDetailsModule,
        withdrawalRecipientContactDetailsModule,
        withdrawalRecipientDetailsOverviewModule,
        pendingWithdrawalsModule,
        pendingWithdrawalDetailsModule,
        initCardlessWithdrawalModule,
        depositCategoriesModule,
        eWalletsModule,
        depositOnlineBankingModule,
        depositInstructionModule,
        depositOnlineBankingInstructionsModule,
        depositInstructionModule
    )
}
