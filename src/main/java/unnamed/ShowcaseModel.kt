/*
 * Parcelable wrapper around a list of ShowcaseItem values.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShowcaseModel(
    val items: List<ShowcaseItem>
) : Parcelable
