/*
 * Maps each deep link type to the regular expressions that recognise it, compiled from string
 * resources when the object is built, and classifies incoming link strings against them. The
 * property initializers compile the patterns, the init block stores each list under its type in
 * the map this class itself is, and findDeepLinkType reads those entries back. Because the class
 * is a HashMap, entries stay mutable after construction, and a later put for a type replaces its
 * list.
 */
package com.jalmevex.mobile.ui.deeplink

import android.content.Context
import com.jalmevex.mobile.R
import kotlin.text.Regex

/**
 * The Context must resolve the app's string resources. Each Regex constructor throws if its
 * resource string is not a valid pattern, so one bad resource makes construction fail.
 */
class DeepLinkPatterns(appContext: Context): HashMap<DeepLinkType, List<Regex>>() {

    /**
     * Regex.matches needs the whole link to fit a pattern, so these patterns reject a link with
     * extra trailing text, such as a query string, unless the resource pattern itself allows it.
     */
    private val homeDeepLinks = listOf(
        Regex(appContext.getString(R.string.deep_link_dashboard)),
        Regex(appContext.getString(R.string.deep_link_account)),
        Regex(appContext.getString(R.string.deep_link_missions)),
        Regex(appContext.getString(R.string.deep_link_history))


    )
    private val settingsDeepLinks = listOf(Regex(appContext.getString(R.string.deep_link_settings)))
    private val inviteCodeDeepLinks = listOf(Regex(appContext.getString(R.string.deep_link_invite_code)))
    private val scanQrDeepLinks = listOf(Regex(appContext.getString(R.string.deep_link_scan_qr)))
    /**
     * The appended ".*" turns each pattern into a prefix match. If the withdrawal resource is P,
     * then P followed by "?id=7" still matches, which the whole-string rule would otherwise
     * reject.
     */
    private val partnerOperationDeepLinks = listOf(
        Regex(appContext.getString(R.string.deep_link_withdrawal) + ".*"),
        Regex(appContext.getString(R.string.deep_link_deposit) + ".*")
    )
    private val telemedicineDeepLinks = listOf(Regex(appContext.getString(R.string.deep_link_telemedicine)))
    private val insuranceDeepLinks = listOf(
        Regex(appContext.getString(R.string.deep_link_insurance)),
        Regex(appContext.getString(R.string.deep_link_insurance_life)),
        Regex(appContext.getString(R.string.deep_link_insurance_non_life)))
    private val topUpDeepLinks = listOf(Regex(appContext.getString(R.string.deep_link_top_ups)))
    private val transferDeepLinks = listOf(
        Regex(appContext.getString(R.string.api_deep_link_internal_transfer)),
        Regex(appContext.getString(R.string.api_deep_link_rcbc_transfer)),
        Regex(appContext.getString(R.string.api_deep_link_other_bank_transfer))
    )
    private val cardlessWithdrawalDeepLinks = listOf(
        Regex(appContext.getString(R.string.api_deep_link_cardless_withdrawal_self)),
        Regex(appContext.getString(R.string.api_deep_link_cardless_withdrawal_other))
    )
    /**
     * This uses the same prefix behaviour, so bill links with any trailing path or query are
     * accepted.
     */
    private val billsPaymentDeepLinks = listOf(Regex(appContext.getString(R.string.deep_link_bills) + ".*"))
    private val faqDeepLinks = listOf(Regex(appContext.getString(R.string.deep_link_faqs)))
    private val loansDeepLinks = listOf(Regex(appContext.getString(R.string.deep_link_loans)),
            Regex(appContext.getString(R.string.deep_link_jalmevex_loans)))
    private val governmentPaymentDeepLinks = listOf(Regex(appContext.getString(R.string.deep_link_government)))
    private val creditScorePaymentDeepLinks = listOf(Regex(appContext.getString(R.string.deep_link_jalmevex_score)))
    private val rewardsDeepLinks = listOf(Regex(appContext.getString(R.string.deep_link_rewards)))
    private val remittanceDeepLinks = listOf(Regex(appContext.getString(R.string.deep_link_remittance)))
    /**
     * This matches every link starting with "http", including "https" links, which is why
     * findDeepLinkType holds it back until all other types fail.
     */
    private val webLink= listOf(Regex("^http.*"))


    /**
     * This runs after the property initializers above, so every list already exists when stored.
     * Each type gets one entry, and INVALID_DEEP_LINK gets none because it is only the fallback
     * result.
     */
    init {
        this[DeepLinkType.HOME_DEEP_LINK] = homeDeepLinks
        this[DeepLinkType.SETTINGS_DEEP_LINK] = settingsDeepLinks
        this[DeepLinkType.INVITE_CODE_DEEP_LINK] = inviteCodeDeepLinks
        this[DeepLinkType.SCAN_QR_DEEP_LINK] = scanQrDeepLinks
        this[DeepLinkType.PARTNER_OPERATION_DEEP_LINK] = partnerOperationDeepLinks
        this[DeepLinkType.TELEMEDICINE_DEEP_LINK] = telemedicineDeepLinks
        this[DeepLinkType.INSURANCE_DEEP_LINK] = insuranceDeepLinks
        this[DeepLinkType.TOP_UP_PAYMENT_DEEP_LINK] = topUpDeepLinks
        this[DeepLinkType.TRANSFER_DEEP_LINK] = transferDeepLinks
        this[DeepLinkType.CARDLESS_WITHDRAWAL_DEEP_LINK] = cardlessWithdrawalDeepLinks
        this[DeepLinkType.BILLS_PAYMENT_DEEP_LINK] = billsPaymentDeepLinks
        this[DeepLinkType.FAQ_DEEP_LINK] = faqDeepLinks
        this[DeepLinkType.LOANS_DEEP_LINK] = loansDeepLinks
        this[DeepLinkType.GOVERNMENT_PAYMENT_DEEP_LINK] = governmentPaymentDeepLinks
        this[DeepLinkType.CREDIT_SCORE_DEEP_LINK] = creditScorePaymentDeepLinks
        this[DeepLinkType.REWARDS_DEEP_LINK] = rewardsDeepLinks
        this[DeepLinkType.REMITTANCE_DEEP_LINK] = remittanceDeepLinks
        this[DeepLinkType.WEB_LINK] = webLink
    }


    // First type with a pattern matching the link, otherwise INVALID_DEEP_LINK.
    fun findDeepLinkType(deepLink: String): DeepLinkType {
        // HashMap iteration order is not the order used in init, so WEB_LINK, which fits any link
        // starting with "http", is only tried after every other type has failed to match.
        return this.entries.firstOrNull { entry ->
            entry.key != DeepLinkType.WEB_LINK && entry.value.any { pattern -> pattern.matches(deepLink) }
        }?.key
            ?: DeepLinkType.WEB_LINK.takeIf { type -> this[type]?.any { pattern -> pattern.matches(deepLink) } == true }
            ?: DeepLinkType.INVALID_DEEP_LINK
    }

}
