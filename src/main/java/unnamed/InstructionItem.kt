/*
 * A Parcelable instruction step with optional string resource ids for number, title and text, and
 * a flag for link content.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class InstructionItem(
    @StringRes val number: Int? = null,
    @StringRes val title: Int? = null,
    @StringRes val text: Int? = null,
    val contentHasLink: Boolean = false
) : Parcelable
