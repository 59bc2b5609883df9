/*
 * Holds one insurance address as an immutable Parcelable value that can be passed in a Bundle or
 * Intent. Every field except primary is nullable and defaults to null, so an empty address needs
 * no arguments.
 */
package unnamed

import android.os.Parcelable
import com.jalmevex.mobile.domain.application.AddressType
import com.jalmevex.mobile.domain.insurance.AddressOwnership
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel writing and reading from these constructor properties, so any
 * added property needs a type it can write.
 */
@Parcelize
data class InsuranceAddressModel(val id: Long? = null,
                                 val regionId: Long? = null,
                                 val barangay: String? = null,
                                 val city: String? = null,
                                 val postalCode: String? = null,
                                 val province: String? = null,
                                 val street: String? = null,
                                 val primary: Boolean = true,
                                 val ownership: AddressOwnership? = null,
                                 val type: AddressType? = null) : Parcelable
