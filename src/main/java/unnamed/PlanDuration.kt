/*
 * Parcelable price option that pairs a base amount and a family add-on amount with a duration; it
 * is written and read by hand through the CREATOR companion.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class PlanDuration(
    val amount: Double,
    val familyAddOnAmount: Double,
    val duration: Int
    ): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match createFromParcel: amount, familyAddOnAmount, then
     * duration.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        parcel.writeDouble(familyAddOnAmount)
        parcel.writeInt(duration)
    }

    companion object CREATOR: Parcelable.Creator<PlanDuration> {
        override fun createFromParcel(source: Parcel): PlanDuration {
            // Arguments are evaluated left to right, so the two doubles come back as amount then
            // familyAddOnAmount, matching writeToParcel.
            return PlanDuration(source.readDouble(), source.readDouble(), source.readInt())
        }

        override fun newArray(size: Int): Array<PlanDuration?> {
            return arrayOfNulls(size)
        }

    }

}
