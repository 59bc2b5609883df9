/*
 * An RxJava Function that builds one history row from a fixed HistoryItem once translations
 * arrive. Operation, category and code names are looked up in translation tables, and a lookup
 * that returns null becomes an empty string.
 */
package unnamed

import com.jalmevex.mobile.R
import com.jalmevex.mobile.repository.translations.Translations
import com.jalmevex.networkingmodel.account.HistoryItem
import io.reactivex.functions.Function
import java.util.Locale

/**
 * Maps a history item to a view model.
 */
class HistoryItemMapper(private val formatter: HistoryDetailsMapper,
                        private val historyItem: HistoryItem) : Function<Translations, ProspectApplicationItem> {

    override fun apply(translations: Translations): ProspectApplicationItem {
        // Any code with this remittance prefix skips translation and uses the repository's
        // remittanceCodeName.
        val operationName: String =
            if (historyItem.operationTranslationCode.startsWith("CREDIT_MEMO_TAGGED_MEMO_REMITTANCE_")) {
                formatter.repository.remittanceCodeName
            } else {
                translations.translate("OPERATION_NAME", historyItem.operationTranslationCode) ?: ""
            }

        // An amount of zero or more is teal and a negative one is red. The date is formatted with
        // Locale.US, so month abbreviations are English whatever the device locale is. A null
        // feeName becomes an empty string.
        return ProspectApplicationItem(
            id = historyItem.id,
            rowNum = historyItem.rownum,
            categoryName = translations.translate("OPERATION_CATEGORY", historyItem.category.name) ?: "",
            operationCode = translations.translate("OPERATION_NAME", historyItem.operationCode) ?: "",
            operationName = operationName,
            amount = formatter.repository.currencyFormatter.formatCurrency(historyItem.amount),
            externalServiceName = historyItem.externalServiceName,
            color = if (historyItem.amount >= 0) R.color.teal else R.color.red,
            registeredOn = historyItem.registeredOn.parseDateTimeDefault().toString("dd MMM yyyy", Locale.US),
            feeName = historyItem.feeName ?: ""
        )
    }
}
