/*
 * Holds a family member's name parts, relationship and amount; @Parcelize generates its Parcelable
 * code.
 */
package unnamed

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FamilyMemberModel(
    val firstName: String,
    val middleName: String,
    val lastName: String,
    val relationshipName: String,
    val amount: Double
) : Parcelable
