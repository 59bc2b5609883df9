package unnamed

import com.jalmevex.networkingmodel.addons.NonCustomerAtmCardlessWithdrawalRecipient
import com.jalmevex.networkingmodel.addons.NonCustomerAtmCardlessWithdrawalRequest
import io.reactivex.Single

/**
 * Holds the addons service and fee mapper, and prices a cardless withdrawal for a non-customer.
 */
class AddonsTransferFeeSource(val addonsService: AddonsApi,
                              val transferFeeMapper: TransferFeeMapper) {

    /** The fees of sending [recipient]'s amount from [account] (POST .../non-customer-withdrawal/calculate-fees). */
    fun calculate(account: AccountModel, recipient: BorrowerProfile): Single<List<TransferFeeModel>> =
        addonsService.calculateNonCustomerWithdrawalFees(
            NonCustomerAtmCardlessWithdrawalRequest(
                amount = recipient.amount,
                accountId = account.id,
                recipient = NonCustomerAtmCardlessWithdrawalRecipient(
                    barangay = recipient.barangay,
                    city = recipient.city,
                    street = recipient.street,
                    emailAddress = recipient.email.emptyToNull,
                    firstName = recipient.firstName,
                    lastName = recipient.lastName,
                    middleName = recipient.middleName.emptyToNull,
                    mobileNumber = recipient.mobileNumber
                )
            )
        ).map(transferFeeMapper)
}
