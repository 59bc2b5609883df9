/*
 * Parcelable contact details of a loan provider; every field may be null.
 */
package unnamed

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LoanProviderDetailsModel(
	val email: String?,
	val name: String?,
	val phoneNumbers: List<String>?,
	val website: String?
): Parcelable
