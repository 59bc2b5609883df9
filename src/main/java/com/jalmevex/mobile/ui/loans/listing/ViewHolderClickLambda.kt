package com.jalmevex.mobile.ui.loans.listing

import unnamed.LoanListingAdapter
import unnamed.LoanListingModel

/** Click action for a bound item: forwards it to the adapter's click listener, if one is set. */
internal fun LoanListingAdapter.ViewHolder.ViewHolderClickLambda(item: LoanListingModel): () -> Unit = {
    (bindingAdapter as LoanListingAdapter).onItemClickListener?.invoke(item)
}
