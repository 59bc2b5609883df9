package unnamed

import com.jalmevex.mobile.R
import com.jalmevex.networkingmodel.account.history.HistoryItemDetailsResponse
import com.google.i18n.phonenumbers.PhoneNumberUtil

/**
 * Maps a history item to a display model. The amount is formatted and translations are fetched
 * asynchronously.
 */
class HistoryItemDetailsMapper(
    val currencyFormatter: CurrencyFormatter,
    val translationsRepository: TranslationsRepository,
    val dateTimeFormatter: DateTimeFormatter,
    private val getMobileBreakdownUseCase: GetMobileBreakdownUseCase,
    private val carrierLogoMapper: CarrierLogoMapper,
    val remittancePartnerMapper: RemittancePartnerMapper,
    val remittanceCodeName: String
) : Mapper<HistoryItemDetailsResponse, Single<TransactionDetailsModel>> {

    companion object {
        val excludedAttributeTypes =
            listOf("OPERATION_NAME", "OPERATION_CATEGORY")
    }

    override fun apply(response: HistoryItemDetailsResponse): Single<TransactionDetailsModel> {
        val mobileNumber = findAttributeValue(response, "EXTERNAL_PAYMENT_TOP_UP_MOBILE_NUMBER")
        // Top-up numbers are normalized to E.164, assuming a Philippine number
        val formattedMobileNumber = if (mobileNumber != null) {
            // An unparsable number makes parse throw NumberParseException synchronously from
            // apply, not through the Single. Example: "0917 123 4567" becomes "+639171234567".
            val phoneNumber = PhoneNumberUtil.getInstance().parse(mobileNumber, "PH")
            PhoneNumberUtil.getInstance().format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164)
        } else {
            null
        }

        // defer postpones formatting and translation lookups until subscription, so each
        // subscriber triggers fresh calls.
        return Single.defer {
            // Translations are fetched only after the amount is formatted. The account number
            // prefers origin, then destination, else empty.
            currencyFormatter.getFormattedAmount2(response.amount).flatMap { amount: String ->
                translationsRepository.getTranslations(listOf(response.status.name, "OPERATION_CATEGORY"))
                    .flatMap { translations: Map<String, List<TranslationModel>> ->
                        val historyModel = TransactionDetailsModel(
                            (response.origin?.accountNumber ?: response.destination?.accountNumber).orEmpty(),
                            response.category.name,
                            amount,
                            response.status,
                            getCategoryTranslation(translations, response),
                            translation = translations.findValue(
                                response.status.name,
                                "TRANSACTION_STATUS_${response.status.name}"
                            ).orEmpty(),
                            response.id,
                            utcDate = response.createDate,
                            imageRes = getStatusIconRes(response),
                            externalId = response.externalId,
                            payee = formattedMobileNumber
                        )
                        Single.just(historyModel)
                    }
            }
        }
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
        translations.findValue("OPERATION_CATEGORY", response.category.name) ?: ""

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
