/*
 * Click callback for one subcategory row that passes its model to the item click listener of the
 * adapter the holder is bound to, if one is set.
 */
package com.jalmevex.mobile.ui.loans.subcategories

import com.jalmevex.mobile.domain.loans.LoanCategoryCardModel

import kotlin.jvm.internal.Lambda

import unnamed.LoanSubcategoriesAdapter

class ViewHolderSetDataLambda(
    private val viewHolder: LoanSubcategoriesAdapter.ViewHolder,
    private val model: LoanCategoryCardModel,
) : Lambda<Unit>(0), () -> Unit {
    /**
     * The adapter is read when invoked, not when created.
     */
    override fun invoke() {
        (viewHolder.bindingAdapter as LoanSubcategoriesAdapter).onItemClickListener?.invoke(model)
    }
}
