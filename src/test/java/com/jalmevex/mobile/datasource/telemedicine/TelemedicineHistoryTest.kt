/*
 * Checks the telemedicine history paging chain from telemedicineHistoryDataSourceModule, with
 * AddonsApi answered by a reflective proxy that returns two plans and one page of two availed
 * operations. The test builds the proxy and starts Koin itself. It then fetches the observable by
 * its qualifier with owner 5, a disposable bag and a state subject, and blocks on the first list.
 * Last, it checks how each operation is matched to its plan and how the server's interval and next
 * payment date are turned into display values.
 */
package com.jalmevex.mobile.datasource.telemedicine

import android.app.Application
import androidx.paging.PagedList
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalmevex.mobile.R
import com.jalmevex.mobile.domain.telemedicine.TelemedicineDetailType
import com.jalmevex.networkingmodel.telemedicine.PaymentIntervalType
import com.jalmevex.networkingmodel.telemedicine.TelemedicineHistoryResponse
import com.jalmevex.networkingmodel.telemedicine.TelemedicineProduct
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AddonsApi
import unnamed.AvailedInsuranceState
import unnamed.CurrencyFormatter
import unnamed.TelemedicineHistoryItemModel
import unnamed.TelemedicineProductMapper
import unnamed.TelemedicineProductsRepository
import java.lang.reflect.Proxy

/** Availed telemedicine plans, paged through the app's module: each operation joined to its plan. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TelemedicineHistoryTest {

    /**
     * Argument lists of each getTelemedicineHistory call, in call order.
     */
    private val requests = mutableListOf<List<Any?>>()

    private val products = """[
        {"amount":99.0,"id":1,"name":"iDoc Care","shortDescription":"","provider":"IDOC","description":"","termsAndConditionsUrl":"","paymentOptions":[]},
        {"amount":149.0,"id":2,"name":"RuralNet","shortDescription":"","provider":"RURALNET","description":"","termsAndConditionsUrl":"","paymentOptions":[]}]"""

    /**
     * Operation 7 refers to plan 2 and carries an interval, a status and a next payment date;
     * operation 8 refers to plan 1 and leaves all three out.
     */
    private val history = """{"result":[
        {"amount":149.0,"id":7,"referenceNo":"T7","telemedicineProductId":2,"telemedicineProductName":"RuralNet","cancellable":true,
         "nextPaymentDate":"2027-01-15","paymentInterval":"MONTHLY","status":"ACTIVE"},
        {"amount":99.0,"id":8,"referenceNo":"T8","telemedicineProductId":1,"telemedicineProductName":"iDoc Care","cancellable":false}]}"""

    /**
     * Stops the Koin instance that the test started, so the next test can start its own.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun availedPlansAreJoinedToTheirPlanAndPaged() {
        val api = Proxy.newProxyInstance(AddonsApi::class.java.classLoader, arrayOf(AddonsApi::class.java)) { _, method, args ->
            when (method.name) {
                "getTelemedicineProducts" -> Single.just(Gson().fromJson<List<TelemedicineProduct>>(products, object : TypeToken<List<TelemedicineProduct>>() {}.type))
                "getTelemedicineHistory" -> {
                    requests += args.toList()
                    // Page key 0 (args[1]) returns the history and any later key an empty result,
                    // so there is only one page.
                    Single.just(Gson().fromJson(if (args[1] == 0L) history else """{"result":[]}""", TelemedicineHistoryResponse::class.java))
                }
                else -> error(method.name)
            }
        } as AddonsApi
        // The module resolves the API, the currency formatter and the products repository from the
        // test's own module.
        val koin = startKoin {
            modules(telemedicineHistoryDataSourceModule, module {
                single { api }
                single { CurrencyFormatter() }
                single { TelemedicineProductsRepository(get(), TelemedicineProductMapper()) }
            })
        }.koin
        val states = mutableListOf<AvailedInsuranceState>()
        val publisher = PublishSubject.create<AvailedInsuranceState>().also { it.subscribe { s -> states += s } }

        // The qualifier selects this source among the module's definitions; the parameters are
        // owner id, disposable bag and state subject, in that order.
        val list = koin.get<Observable<PagedList<TelemedicineHistoryItemModel>>>(named("TELEMEDICINE_HISTORY_DATA_SOURCE")) {
            parametersOf(5L, CompositeDisposable(), publisher)
        }.blockingFirst()

        // Only owner, page key and page size are compared; take(3) drops any further arguments.
        assertEquals(listOf<Any?>(5L, 0L, 50), requests.first().take(3))
        assertEquals(AvailedInsuranceState.LoadedState, states[1])
        // Items keep the order of the history response, so operation 7 comes first.
        val (ruralNet, iDoc) = list.toList()
        assertEquals("T7", ruralNet.referenceNumber)
        assertEquals(TelemedicineDetailType.RURALNET, ruralNet.detailType)
        assertEquals(R.drawable.logo_pnthealth, ruralNet.logo)
        assertEquals(PaymentIntervalType.MONTHLY, ruralNet.paymentIntervalType)
        // The ISO date 2027-01-15 comes out as day, short month name and year.
        assertEquals("15 Jan 2027", ruralNet.nextPayment)
        // No interval or next payment from the server: a one-time plan with nothing due.
        assertEquals(TelemedicineDetailType.IDOC, iDoc.detailType)
        assertEquals(PaymentIntervalType.ONE_TIME, iDoc.paymentIntervalType)
        assertEquals("", iDoc.nextPayment)
    }
}
