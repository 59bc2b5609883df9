/*
 * Parcelable sealed mode that selects how the edit screen starts: edit an existing
 * FavouriteBillerModel, or add a new one from a PaymentModel. @Keep stops code shrinking from
 * removing these classes.
 */
package com.jalmevex.mobile.ui.bills.favourites.edit

import android.os.Parcelable
import androidx.annotation.Keep
import com.jalmevex.mobile.domain.bills.FavouriteBillerModel
import com.jalmevex.mobile.domain.payments.PaymentModel
import kotlinx.android.parcel.Parcelize

@Keep
sealed class EditFavouriteBillerMode : Parcelable {

    @Keep
    @Parcelize
    class Edit(val model: FavouriteBillerModel) : EditFavouriteBillerMode()

    @Keep
    @Parcelize
    class AddAfterTransaction(val paymentModel: PaymentModel) : EditFavouriteBillerMode()
}
