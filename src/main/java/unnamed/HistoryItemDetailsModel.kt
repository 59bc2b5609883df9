/*
 * Immutable value for one history item's details, with generated equality over all thirteen
 * fields; transactionId, targetParty and logo may be null, and customAttributes holds Int-String
 * pairs.
 */
package unnamed

import kotlin.Pair

data class HistoryItemDetailsModel(
    val amount: String,
    val amountColorResId: Int,
    val codeName: String,
    val categoryName: String,
    val translationCodeName: String,
    val operationIcon: Int,
    val transactionId: Long?,
    val transactionDate: String,
    val feeName: String,
    val targetParty: HistoryItemTarget?,
    val customAttributes: List<Pair<Int, String>>,
    val logo: Int?,
    val isRemittance: Boolean
)
