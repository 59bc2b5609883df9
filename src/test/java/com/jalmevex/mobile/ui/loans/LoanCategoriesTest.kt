/*
 * Zips fixed category data with the product types served by the loans service, plus two extra
 * types, through LoanCategoriesAndTypesZipper, then checks the resulting cards. The extra types
 * exercise the filter. Type 8, in subcategory Gadgets, is monthly throughout. Type 9, in Business,
 * has a weekly option as its only payment option, so Business is left with no type and drops out.
 * The test also checks that a relative image path is joined to the backend URL, and that a
 * subcategory's terms are listed from its type's bounds.
 */
package com.jalmevex.mobile.ui.loans

import android.app.Application
import com.google.gson.Gson
import com.jalmevex.mobile.domain.loans.PaymentTypeModel
import com.jalmevex.mobile.testing.CustomerSession
import com.jalmevex.mobile.ui.loans.loantypes.categories.LoanCategoriesAndTypesZipper
import com.jalmevex.networkingmodel.customer.loans.LoanProductCategoryResponse
import com.jalmevex.networkingmodel.customer.loans.LoanProductTypeResponse
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.LosService

/**
 * The loan cards: categories zipped with the product types the loans service lists. Only types
 * paid monthly are offered, and a category without any, in itself or a direct subcategory, is left out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoanCategoriesTest {

    private val session = CustomerSession(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        stopKoin()
        session.backend.stop()
    }

    /**
     * Category 1 holds subcategory 3, whose subcategories are null, and category 2 has an empty
     * list. The zipper therefore sees both a null list and an empty one.
     */
    private val categories = Gson().fromJson("""[
        {"id": 1, "name": "Personal", "orderNo": 1, "imageUrl": "/api/common/files/7", "subcategories": [
            {"id": 3, "name": "Gadgets", "orderNo": 1, "imageUrl": null, "subcategories": null}]},
        {"id": 2, "name": "Business", "orderNo": 2, "imageUrl": null, "subcategories": []}]""",
        Array<LoanProductCategoryResponse>::class.java).toList()

    /**
     * Appended to the served list, so the zipper sees them beside the service's own types.
     */
    private val otherTypes = Gson().fromJson("""[
        {"id": 8, "categoryId": 3, "name": "Phone", "description": "", "minAmount": 1000.0, "maxAmount": 9000.0, "minTerm": 3, "maxTerm": 6,
         "paymentIntervals": ["MONTHLY"], "paymentOptions": [{"maxAmortizationNo": 6, "minAmortizationNo": 3, "paymentInterval": "MONTHLY", "paymentType": "CONTINUOUS"}],
         "imageUrl": null, "interestType": "ADD_ON_RATE"},
        {"id": 9, "categoryId": 2, "name": "Weekly", "description": "", "minAmount": 1000.0, "maxAmount": 9000.0, "minTerm": 3, "maxTerm": 6,
         "paymentIntervals": ["MONTHLY", "WEEKLY"], "paymentOptions": [{"maxAmortizationNo": 6, "minAmortizationNo": 3, "paymentInterval": "WEEKLY", "paymentType": "FIXED"}],
         "imageUrl": null, "interestType": "ADD_ON_RATE"}]""",
        Array<LoanProductTypeResponse>::class.java).toList()

    @Test
    fun cardsHoldMonthlyTypesOnly() {
        val served = session.koin.get<LosService>().getProductsTypes()
        // Single.zip waits for both sources and passes the two lists to the zipper. blockingGet
        // makes the whole call synchronous.
        val cards = Single.zip(Single.just(categories), served.map { it + otherTypes }, LoanCategoriesAndTypesZipper()).blockingGet()

        assertEquals(listOf("Personal"), cards.map { it.name })
        val personal = cards.single()
        // The expected value drops the path's leading slash before appending it to backend.url.
        assertEquals(session.backend.url + "api/common/files/7", personal.logoUrl)
        // the stand-in's salary and home improvement loans
        assertEquals(listOf(5000.0 to 100000.0, 20000.0 to 500000.0), personal.productTypes.map { it.minAmount to it.maxAmount })
        val gadgets = personal.subcategories.single()
        assertEquals(listOf(PaymentTypeModel.CONTINUOUS), gadgets.productTypes.single().paymentOptions.map { it.paymentType })
        // One entry for each whole term from 3 to 6 inclusive, which are type 8's bounds.
        assertEquals(listOf(3, 4, 5, 6), gadgets.loanTerms)
    }
}
