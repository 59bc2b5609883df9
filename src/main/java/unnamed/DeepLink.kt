package unnamed

import android.content.Context
import com.jalmevex.mobile.R

/**
 * inApp is fixed by each subclass, and only the dashboard, onboarding and home links set it true.
 */
sealed class DeepLink(
    val deepLink: String,
    val inApp: Boolean
) {

    class DashboardDeepLink(deepLink: String) : DeepLink(deepLink, true)
    class OnboardingDeepLink(deepLink: String) : DeepLink(deepLink, true)
    class HomeDeepLink(deepLink: String) : DeepLink(deepLink, true)
    class NotificationsDeepLink(deepLink: String) : DeepLink(deepLink, false)
    class InsuranceDeepLink(deepLink: String) : DeepLink(deepLink, false)
    class ProfileDeepLink(deepLink: String) : DeepLink(deepLink, false)
    class QuickDeepLink(deepLink: String) : DeepLink(deepLink, false)
    class AccountDeepLink(deepLink: String) : DeepLink(deepLink, false)
    class JoinDeepLink(deepLink: String) : DeepLink(deepLink, false)
    class ExploreDeepLink(deepLink: String) : DeepLink(deepLink, false)
    class HelpDeepLink(deepLink: String) : DeepLink(deepLink, false)
    class CardDeepLink(deepLink: String) : DeepLink(deepLink, false)
    class MessagesDeepLink(deepLink: String) : DeepLink(deepLink, false)
    class LoanDeepLink(deepLink: String) : DeepLink(deepLink, false)
    class WebUrlDeepLink(url: String) : DeepLink(url, false)
    class GuideDeepLink(deepLink: String) : DeepLink(deepLink, false)
    class KycDeepLink(deepLink: String) : DeepLink(deepLink, false)
    /**
     * The incoming link must exactly equal one of the three api_deep_link strings, and the
     * matching deep_link string is stored instead. Any other value throws while constructing, so
     * callers must handle UnsupportedOperationException.
     */
    class InternalTransferDeepLink(context: Context, deepLink: String) : DeepLink(
        when (deepLink) {
            context.getString(R.string.api_deep_link_internal_transfer) -> context.getString(R.string.deep_link_internal_transfer)
            context.getString(R.string.api_deep_link_rcbc_transfer) -> context.getString(R.string.deep_link_rcbc_transfer)
            context.getString(R.string.api_deep_link_other_bank_transfer) -> context.getString(R.string.deep_link_other_bank_transfer)
            else -> throw UnsupportedOperationException("Unsupported transfer deep link: $deepLink")
        }, false
    )

    /**
     * Works the same way as the transfer mapping, but accepts only the self and other cardless
     * withdrawal links.
     */
    class CardlessWithdrawalDeepLink(context: Context, deepLink: String) : DeepLink(
        when (deepLink) {
            context.getString(R.string.api_deep_link_cardless_withdrawal_self) -> context.getString(R.string.deep_link_cardless_withdrawal_self)
            context.getString(R.string.api_deep_link_cardless_withdrawal_other) -> context.getString(R.string.deep_link_cardless_withdrawal_other)
            else -> throw UnsupportedOperationException("Unsupported cardless withdrawal deep link: $deepLink")
        }, false
    )
}
