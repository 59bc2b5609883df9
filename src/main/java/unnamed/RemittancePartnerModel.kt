/*
 * Parcelable remittance partner record for Android bundles and intents, where image may be null.
 */
package unnamed

import android.os.Parcelable
import com.jalmevex.mobile.domain.remittance.RemittanceInstructions
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RemittancePartnerModel(
        val id: Long,
        val name: String,
        val variant: String,
        val image: Int?,
        val instructions: RemittanceInstructions
) : Parcelable
