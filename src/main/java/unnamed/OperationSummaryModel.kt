/*
 * Parcelable summary of an operation, with the amount held as text and an optional fee list.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OperationSummaryModel(
    val id: Long,
    val amount: String,
    val referenceNumber: String,
    val serviceCharge: Double,
    val timeRemaining: Int,
    val fees: List<TransferFeeModel>?
): Parcelable
