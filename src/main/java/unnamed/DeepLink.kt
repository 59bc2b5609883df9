/*
 * Models the destinations a deep link can name as a closed set of subclasses. Each one carries a
 * link string and a flag saying whether an unverified user may follow it. Most subclasses store
 * the string they are given unchanged. Transfer and BankTransfer instead match the incoming string
 * against string resources and store a different resource string, and they reject anything
 * unmatched while being constructed. Because the class is sealed, a when over DeepLink can be
 * exhaustive, so adding a subclass affects every such when.
 */
package unnamed

import android.content.Context
import com.jalmevex.mobile.R

/**
 * isAllowedForUnverified is fixed by each subclass, and only the dashboard, settings and home links set it true.
 */
sealed class DeepLink(
    val deepLink: String,
    val isAllowedForUnverified: Boolean
) {

    class Dashboard(deepLink: String) : DeepLink(deepLink, true)
    class Settings(deepLink: String) : DeepLink(deepLink, true)
    class Home(deepLink: String) : DeepLink(deepLink, true)
    class Rewards(deepLink: String) : DeepLink(deepLink, false)
    class Insurance(deepLink: String) : DeepLink(deepLink, false)
    class CreditScore(deepLink: String) : DeepLink(deepLink, false)
    class ScanQr(deepLink: String) : DeepLink(deepLink, false)
    class Remittance(deepLink: String) : DeepLink(deepLink, false)
    class InviteFriends(deepLink: String) : DeepLink(deepLink, false)
    class BuyLoad(deepLink: String) : DeepLink(deepLink, false)
    class Faqs(deepLink: String) : DeepLink(deepLink, false)
    class PartnerOperation(deepLink: String) : DeepLink(deepLink, false)
    class Bills(deepLink: String) : DeepLink(deepLink, false)
    class Loans(deepLink: String) : DeepLink(deepLink, false)
    /**
     * ExternalLink stores its URL in the same deepLink field that the other subclasses use.
     */
    class ExternalLink(url: String) : DeepLink(url, false)
    class Telemedicine(deepLink: String) : DeepLink(deepLink, false)
    class GovernmentBills(deepLink: String) : DeepLink(deepLink, false)
    /**
     * Each branch compares the link with a resource read from the given Context at construction
     * time. For example, a string equal to api_deep_link_internal_transfer's value is stored as
     * deep_link_internal_transfer's value. An unmatched string throws
     * UnsupportedOperationException from the constructor, so the caller gets no object.
     */
    class Transfer(context: Context, deepLink: String) : DeepLink(
        when (deepLink) {
            context.getString(R.string.api_deep_link_internal_transfer) -> context.getString(R.string.deep_link_internal_transfer)
            context.getString(R.string.api_deep_link_rcbc_transfer) -> context.getString(R.string.deep_link_rcbc_transfer)
            context.getString(R.string.api_deep_link_other_bank_transfer) -> context.getString(R.string.deep_link_other_bank_transfer)
            else -> throw UnsupportedOperationException("Unsupported transfer deep link: $deepLink")
        }, false
    )

    /**
     * Works the same way for the two cardless withdrawal variants, self and other. Any other
     * string throws.
     */
    class BankTransfer(context: Context, deepLink: String) : DeepLink(
        when (deepLink) {
            context.getString(R.string.api_deep_link_cardless_withdrawal_self) -> context.getString(R.string.deep_link_cardless_withdrawal_self)
            context.getString(R.string.api_deep_link_cardless_withdrawal_other) -> context.getString(R.string.deep_link_cardless_withdrawal_other)
            else -> throw UnsupportedOperationException("Unsupported cardless withdrawal deep link: $deepLink")
        }, false
    )
}
