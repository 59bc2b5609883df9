/*
 * Parcelable item holding a title, a content URL, and an optional deep link and link name.
 */
package unnamed

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ShowcaseItem(
    val title: String,
    val contentUrl: String,
    val deepLink: String?,
    val linkName: String?
) : Parcelable
