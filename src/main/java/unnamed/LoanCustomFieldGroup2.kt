package unnamed

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One page of a loan product's custom fields.
 */
@Parcelize
data class LoanCustomFieldGroup2(
    val id: Long,
    val name: String,
    val fields: List<LoanCustomField2>
) : Parcelable
