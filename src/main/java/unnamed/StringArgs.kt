/*
 * Pairs a string resource id with the string arguments meant for it.
 */
package unnamed

import androidx.annotation.StringRes

internal data class StringArgs constructor(
    @StringRes
    val stringResId: Int,
    val arguments: List<String>
)
