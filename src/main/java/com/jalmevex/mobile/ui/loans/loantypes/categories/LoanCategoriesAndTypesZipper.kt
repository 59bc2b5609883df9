/*
 * Combines category and product type responses into card models and keeps only product types that
 * can be paid monthly. apply calls itself on each category's subcategories with the same type list
 * and drops categories that have nothing to show. As a BiFunction it fits an RxJava zip of the two
 * fetches.
 */
package com.jalmevex.mobile.ui.loans.loantypes.categories

import com.jalmevex.mobile.domain.loans.LoanCategoryCardModel
import com.jalmevex.mobile.domain.loans.PaymentOptionModel
import com.jalmevex.mobile.domain.loans.PaymentTypeModel
import com.jalmevex.mobile.domain.loans.ProductTypeModel
import com.jalmevex.networkingmodel.customer.loans.LoanProductCategoryResponse
import com.jalmevex.networkingmodel.customer.loans.LoanProductTypeResponse
import com.jalmevex.networkingmodel.customer.loans.PaymentInterval
import com.jalmevex.networkingmodel.customer.loans.PaymentType
import io.reactivex.functions.BiFunction
import unnamed.toAbsoluteUrl

class LoanCategoriesAndTypesZipper :
    BiFunction<List<LoanProductCategoryResponse>, List<LoanProductTypeResponse>, List<LoanCategoryCardModel>> {

    override fun apply(
        categories: List<LoanProductCategoryResponse>,
        types: List<LoanProductTypeResponse>
    ): List<LoanCategoryCardModel> {
        val result = mutableListOf<LoanCategoryCardModel>()

        for (category in categories) {
            // A type appears under a category only if its category id matches, MONTHLY is among
            // its intervals and at least one of its payment options is MONTHLY.
            val shownTypes = types
                .filter { it.paymentIntervals.contains(PaymentInterval.MONTHLY) }
                .filter { it.categoryId == category.id }
                .filter {
                    it.paymentOptions.any { option ->
                        option.paymentInterval == PaymentInterval.MONTHLY
                    }
                }
            // The recursion ends at categories whose subcategories are null or empty.
            val childCategories = apply(category.subcategories ?: emptyList(), types)
            // A category stays if it has shown types or a direct child has product types; a leaf
            // with no shown types is skipped, because all on an empty list is true.
            if (shownTypes.isEmpty() && childCategories.all { it.productTypes.isEmpty() }) {
                continue
            }
            result += LoanCategoryCardModel(
                id = category.id,
                name = category.name,
                logoUrl = category.imageUrl?.toAbsoluteUrl(),
                productTypes = shownTypes.map {
                    ProductTypeModel(
                        minAmount = it.minAmount,
                        maxAmount = it.maxAmount,
                        paymentOptions = it.paymentOptions
                            .filter { option -> option.paymentInterval == PaymentInterval.MONTHLY }
                            .map { option ->
                                PaymentOptionModel(
                                    maxAmortizationNo = option.maxAmortizationNo,
                                    minAmortizationNo = option.minAmortizationNo,
                                    paymentType = when (option.paymentType) {
                                        // As an exhaustive when, any new PaymentType value stops
                                        // compilation here until it is mapped.
                                        PaymentType.CONTINUOUS -> PaymentTypeModel.CONTINUOUS
                                        PaymentType.FIXED -> PaymentTypeModel.FIXED
                                    }
                                )
                            }
                    )
                },
                subcategories = childCategories
            )
        }

        return result
    }
}
