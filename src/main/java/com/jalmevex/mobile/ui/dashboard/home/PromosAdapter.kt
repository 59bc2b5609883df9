/*
 * Holds a Picasso instance and an optional click callback; each SetDataAction, created for one
 * promo model, passes that model to the callback when invoked, or does nothing while it is null.
 */
package com.jalmevex.mobile.ui.dashboard.home

import com.squareup.picasso.Picasso
import unnamed.PromoMessageModel

internal class PromosAdapter(private val picasso: Picasso) {
    var onAdClickListener: ((PromoMessageModel) -> Unit)? = null

    private inner class AdViewHolder {
        private inner class SetDataAction(
            private val model: PromoMessageModel,
        ) : () -> Unit {
            override fun invoke() {
                onAdClickListener?.invoke(model)
            }
        }
    }
}
