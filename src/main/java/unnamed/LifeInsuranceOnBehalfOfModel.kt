/*
 * A Parcelable person record in which every field has a default, so it can be built empty. Strings
 * start empty, and the middle name, dates, address and ids start as null.
 */
package unnamed

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.joda.time.LocalDate

@Parcelize
data class LifeInsuranceOnBehalfOfModel(
    val address: InsuranceAddressModel? = null,
    val birthDate: LocalDate? = null,
    val email: String = "",
    val firstName: String = "",
    val middleName: String? = null,
    val lastName: String = "",
    val mobileNo: String = "",
    val civilStatusId: Long? = null,
    val genderId: Long? = null,
) : Parcelable
