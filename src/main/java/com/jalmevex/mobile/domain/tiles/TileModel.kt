/*
 * Contract for parcelable tile data that exposes a name, a partner and an optional drawable
 * resource id.
 */
package com.jalmevex.mobile.domain.tiles

import android.os.Parcelable

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

@Keep
interface TileModel : Parcelable {
    val name: String
    val partner: String
    @get:DrawableRes val image: Int?
}
