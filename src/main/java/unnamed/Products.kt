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

/** A network's regular and promo product groups, under the name the buy-load models use. */
typealias ProductGroup = Products
