package unnamed

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code; promos may be null.
 */
@Parcelize
data class Products(
    val regular: String,
    val promos: String?
) : Parcelable
