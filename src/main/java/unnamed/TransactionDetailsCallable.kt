/*
 * Builds the details model for one transaction history entry from a server response when call()
 * runs. It blocks its caller on the translations lookup and, for mobile load payments with a
 * reference id, on a mobile breakdown lookup. The shared mapper supplies formatters, attribute
 * lookups and partner logos; every normal path returns a success Result, and any exception thrown
 * along the way leaves call() uncaught.
 */
package unnamed

import com.jalmevex.mobile.R
import com.jalmevex.networkingmodel.account.history.HistoryItemDetailsResponse
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.LinkedList
import java.util.concurrent.Callable

class TransactionDetailsCallable(
    val mapper: HistoryItemDetailsMapper,
    val response: HistoryItemDetailsResponse,
    val referenceId: String?
) : Callable<Result<HistoryItemDetailsModel>> {

    override fun call(): Result<HistoryItemDetailsModel> {
        // Translations are fetched once, excluding the mapper's excluded attribute types, and
        // reused for the operation name, the category and, outside remittances, the transaction
        // name.
        val translations = mapper.translationsRepository.getTranslations(HistoryItemDetailsMapper.excludedAttributeTypes).blockingGet()
        // The other party's icon depends on the operation code: loan payments use the loan logo,
        // tagged credit memos look up a remittance partner by the last underscore-separated part
        // of the EXTERNAL_TAG attribute, e.g. a tag ending in _ABC gives code ABC, and other codes
        // get null.
        val targetPartyIconId: Int? = when (response.operationCode) {
            "EXTERNAL_PAYMENT_ELOAD" -> referenceId?.let {
                // A mobile load without a reference id gets no icon; with one, the breakdown is
                // fetched blocking, mapped through LogoDrawableMapper and cast to Int?.
                return@let LogoDrawableMapper(this).map(mapper.mobileBreakdownUseCase.getMobileBreakdown(it).blockingGet()) as Int?
            }
            "TRANSFER_FUNDS_LOAN_PAYMENT" -> R.drawable.ic_dt_loan_logo
            "CREDIT_MEMO_TAGGED_MEMO" -> mapper.remittancePartnerMapper.logoForCode(
                mapper.findAttributeValue(
                    response,
                    "EXTERNAL_TAG"
                )?.split("_")?.last()
            )
            else -> null
        }
        val formattedAmount = mapper.currencyFormatter.formatAmount(response.amount)
        // Zero and positive amounts are teal and negative ones red, e.g. -50.0 is red and 0.0
        // teal.
        val amountColour = if (response.amount >= 0) R.color.teal else R.color.red
        // An untranslated operation code leaves an empty name rather than null.
        val operationName = translations.translate("OPERATION_NAME", response.operationCode) ?: ""
        val operationCategory = mapper.getOperationCategory(translations, response)
        val statusIcon = mapper.getStatusIconRes(response)
        // The processed timestamp wins; the registered one is used only while processed is null.
        val formattedSettledDate = mapper.dateTimeFormatter.parseDateTime(
            response.processedOnTimestamp ?: response.registeredOnTimestamp
        ).toString(dayMonthAbbrevYearTimeFormat)
        val formattedFee = response.feeName ?: ""

        // Remittance entries carry the remittance partner details instead of a target party
        val model = if (response.operationTranslationCode.startsWith("CREDIT_MEMO_TAGGED_MEMO_REMITTANCE_")) {
            // Remittance entries put the mapper's remittance code name where others put a
            // translated transaction name, pass null id and target party, and list at most two
            // rows, partner name then MTCN, ending with a true flag.
            HistoryItemDetailsModel(
                formattedAmount,
                amountColour,
                operationName,
                operationCategory,
                mapper.remittanceCodeName,
                statusIcon,
                null,
                formattedSettledDate,
                formattedFee,
                null,
                LinkedList<Pair<Int, String>>().apply {
                    response.externalServiceName?.let {
                        add(
                            R.string.remittance_summary_remittance_partner to it
                        )
                    }
                    mapper.findAttributeValue(
                        response,
                        "EXTERNAL_PAYMENT_NO"
                    )?.let {
                        add(R.string.remittance_partner_mtcn_placeholder_text to it)
                    }
                },
                targetPartyIconId,
                true
            )
        } else {
            // This name translates the operation translation code, whereas the operation name
            // above uses the operation code.
            val transactionName = translations.translate("OPERATION_NAME", response.operationTranslationCode) ?: ""
            HistoryItemDetailsModel(
                formattedAmount,
                amountColour,
                operationName,
                operationCategory,
                transactionName,
                statusIcon,
                response.id,
                formattedSettledDate,
                formattedFee,
                response.targetParty.let {
                    // A missing product number or customer name becomes an empty string; product
                    // name may stay null.
                    HistoryItemTarget(
                        productNumber = it.productNumber.orEmpty(),
                        name = it.customerEffectiveName.orEmpty(),
                        productName = it.productName
                    )
                },
                LinkedList<Pair<Int, String>>().apply {
                    // Rows are appended only for present values, in this fixed order; a loan
                    // payment's target product name and the external service name both use the
                    // product name label, so both rows can appear.
                    if (response.operationCode == "TRANSFER_FUNDS_LOAN_PAYMENT" && response.targetParty.productName != null) {
                        add(R.string.product_name to response.targetParty.productName!!)
                    }

                    response.externalServiceName?.let {
                        add(R.string.product_name to it)
                    }

                    // EXTERNAL_PAYMENT_NO is labelled here as the reference number, but as the
                    // MTCN for remittances.
                    mapper.findAttributeValue(
                        response,
                        "EXTERNAL_PAYMENT_NO"
                    )?.let {
                        add(R.string.reference_number to it)
                    }

                    mapper.findAttributeValue(
                        response,
                        "EXTERNAL_PAYMENT_TOP_UP_MOBILE_NUMBER"
                    )?.let { number ->
                        val phoneNumberUtil = PhoneNumberUtil.getInstance()
                        // The number is parsed with the Philippines as default region and shown in
                        // international form, so a national number with a leading 0 gains the +63
                        // prefix; text libphonenumber cannot parse throws NumberParseException out
                        // of call().
                        val phoneNumber = phoneNumberUtil.parse(number, "PH")
                        val formattedPhone =
                            phoneNumberUtil.format(
                                phoneNumber,
                                PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
                            )
                        if (formattedPhone != null) {
                            add(R.string.mobile_number to formattedPhone)
                        }
                    }

                    // The next attributes each add one row when present: payment reference, payor
                    // name, transaction reference, provider, merchant name taken from the product
                    // name attribute, then invoice number.
                    mapper.findAttributeValue(
                        response,
                        "EXTERNAL_PAYMENT_REFERENCE_NUMBER"
                    )?.let { refNum ->
                        add(R.string.operation_details_payment_reference_number to refNum)
                    }
                    mapper.findAttributeValue(
                        response,
                        "EXTERNAL_PAYMENT_PAYOR_NAME"
                    )?.let { payorName ->
                        add(R.string.operation_details_payor_name to payorName)
                    }
                    mapper.findAttributeValue(
                        response,
                        "EXTERNAL_PAYMENT_TRANSACTION_NUMBER"
                    )?.let { refNum ->
                        add(R.string.operation_details_transaction_reference_number to refNum)
                    }
                    mapper.findAttributeValue(
                        response,
                        "EXTERNAL_PAYMENT_PROVIDER"
                    )?.let { provider ->
                        add(R.string.operation_details_provider to provider)
                    }
                    mapper.findAttributeValue(
                        response,
                        "EXTERNAL_PAYMENT_PRODUCT_NAME"
                    )?.let { product ->
                        add(R.string.operation_details_merchant_name to product)
                    }

                    mapper.findAttributeValue(
                        response,
                        "INVOICE_NO"
                    )?.let { invoiceNo ->
                        add(R.string.invoice_no to invoiceNo)
                    }

                    mapper.findAttributeValue(
                        response,
                        "EXTERNAL_TRANSFER_PURPOSE"
                    )?.let { purpose ->
                        // Only the last 6 characters of the purpose are shown as remarks
                        if (purpose.length >= 6 && !purpose.isBlank()) {
                            // Purposes shorter than six characters or wholly blank add nothing;
                            // e.g. 'INVOICE-004521' gives the remark '004521'.
                            add(
                                R.string.credit_remarks to purpose.takeLast(6)
                            )
                        }
                    }
                },
                targetPartyIconId,
                false
            )
        }
        return Result.success(model)
    }

}
