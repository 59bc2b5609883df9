package unnamed

import com.jalmevex.mobile.R
import com.jalmevex.networkingmodel.account.history.HistoryItemDetailsResponse
import com.google.i18n.phonenumbers.PhoneNumberUtil
import org.joda.time.format.DateTimeFormatter

/**
 * Maps a history item to a display model, built by [TransactionDetailsCallable] with the
 * translations it waits for.
 */
class HistoryItemDetailsMapper(
    val currencyFormatter: CurrencyFormatter,
    val translationsRepository: TranslationsRepository,
    val dateTimeFormatter: DateTimeFormatter,
    val mobileBreakdownUseCase: GetMobileBreakdownUseCase,
    val remittancePartnerMapper: RemittancePartnerMapper,
    val remittanceCodeName: String
) : Mapper<HistoryItemDetailsResponse, HistoryItemDetailsModel> {

    companion object {
        val excludedAttributeTypes =
            listOf("OPERATION_NAME", "OPERATION_CATEGORY")
    }

    override fun apply(response: HistoryItemDetailsResponse): HistoryItemDetailsModel {
        val mobileNumber = findAttributeValue(response, "EXTERNAL_PAYMENT_TOP_UP_MOBILE_NUMBER")
        // Top-up numbers are normalized to E.164, assuming a Philippine number
        val formattedMobileNumber = if (mobileNumber != null) {
            // An unparsable number makes parse throw NumberParseException from apply. Example:
            // "0917 123 4567" becomes "+639171234567".
            val phoneNumber = PhoneNumberUtil.getInstance().parse(mobileNumber, "PH")
            PhoneNumberUtil.getInstance().format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164)
        } else {
            null
        }

        // The top-up number is the key that the carrier logo is looked up by.
        return TransactionDetailsCallable(this, response, formattedMobileNumber).call().getOrThrow()
    }

    /**
     * Returns the value of the first attribute with this type, or null when none matches.
     */
    fun findAttributeValue(response: HistoryItemDetailsResponse, type: String): String? =
        response.attributes.firstOrNull { it.type == type }?.value

    /**
     * Yields an empty string when the category has no translation.
     */
    fun getCategoryTranslation(
        translations: Map<String, List<TranslationModel>>,
        response: HistoryItemDetailsResponse
    ): String =
        translations["OPERATION_CATEGORY"]?.firstOrNull { it.code == response.category.name }?.value ?: ""

    /** The details callable's name for the category translation. */
    fun getOperationCategory(translations: Map<String, List<TranslationModel>>, response: HistoryItemDetailsResponse) =
        getCategoryTranslation(translations, response)

    /**
     * Icons are chosen by the status's enum ordinal, so reordering the status constants changes
     * which icon shows.
     */
    fun getStatusIconRes(response: HistoryItemDetailsResponse): Int =
        when (response.status.ordinal) {
            0 -> R.drawable.ic_check_rounded_inactive
            1 -> R.drawable.ic_check_rounded
            2, 4 -> R.drawable.ic_cross_rounded
            3 -> R.drawable.ic_check_rounded_inactive
            else -> throw NoWhenBranchMatchedException()
        }
}
