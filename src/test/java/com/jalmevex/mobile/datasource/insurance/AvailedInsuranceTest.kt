/*
 * Checks the availed-insurance paging chain that the app's Koin module builds, with AddonsApi
 * answered by a reflective proxy whose data comes from inline JSON. setUp registers the proxy and
 * a products use case beside the module. pagedList asks the module for the non-life PagedList
 * observable of owner 42 and blocks on its first list, while a PublishSubject records every
 * loading state the chain reports. The proxy reads failure on each call, not when it is built, so
 * a test can turn every API answer into an error after setUp has run.
 */
package com.jalmevex.mobile.datasource.insurance

import android.app.Application
import androidx.paging.PagedList
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalmevex.mobile.domain.insurance.InsuranceCategory
import com.jalmevex.networkingmodel.insurance.AvailedInsuranceResponse
import com.jalmevex.networkingmodel.insurance.InsuranceProductResponse
import com.jalmevex.networkingmodel.insurance.InsuranceStatus
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.AddonsApi
import unnamed.AvailedInsuranceModel
import unnamed.AvailedInsuranceState
import unnamed.GetInsuranceProductsUseCase
import unnamed.InsuranceProductMapper
import java.lang.reflect.Proxy

/** Availed policies, paged through the app's module: products first, then the owner's operations of the chosen category. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AvailedInsuranceTest {

    /**
     * Argument lists of each getAvailedInsurance call, in call order; the first entry is the
     * initial page request.
     */
    private val requests = mutableListOf<List<Any?>>()
    /**
     * When set, every API method answers with this error instead of data, the product list
     * included.
     */
    private var failure: Throwable? = null
    private lateinit var koin: Koin

    private val products = """[
        {"id":1,"code":"ACC","name":"Accident Care","coveragePeriodInMonths":12,"premium":300.0,"provider":"MALAYAN","category":"NON_LIFE","enabled":true},
        {"id":2,"code":"LIFE","name":"Life Plan","coveragePeriodInMonths":60,"monthlyPayment":150.0,"provider":"SUNLIFE","category":"LIFE","enabled":true}]"""

    /**
     * Builds one availed-policy JSON object; a null ecoc or amount makes the let return null,
     * which the template prints as a bare JSON null, so item(10, 1, "ACTIVE", null, null) yields
     * "ecocNo":null and "PAYMENT_AMOUNT":null.
     */
    private fun item(id: Long, productId: Long, status: String, ecoc: String?, amount: String?) =
        """{"amount":300.0,"id":$id,"insuranceProductId":$productId,"referenceNo":"R$id","ecocNo":${ecoc?.let { "\"$it\"" }},
           "paymentInterval":"ONE_TIME","onBehalfOf":false,"nextPaymentDate":"2027-01-01","provider":"MALAYAN",
           "providerAttributes":{"PAYMENT_AMOUNT":${amount?.let { "\"$it\"" }}},"status":"$status","cancellable":true}"""

    @Before
    fun setUp() {
        val api = Proxy.newProxyInstance(AddonsApi::class.java.classLoader, arrayOf(AddonsApi::class.java)) { _, method, args ->
            failure?.let { return@newProxyInstance Single.error<Any>(it) }
            when (method.name) {
                "getInsuranceProducts" -> Single.just(Gson().fromJson<List<InsuranceProductResponse>>(products, object : TypeToken<List<InsuranceProductResponse>>() {}.type))
                "getAvailedInsurance" -> {
                    requests += args.toList()
                    // Only page key 0 (args[1]) returns policies, and every later key gets an
                    // empty result, which ends the list after one page; policy 11 points at
                    // product 2, the life plan.
                    val page = if (args[1] == 0L) listOf(item(10, 1, "ACTIVE", null, null), item(11, 2, "ACTIVE", "E11", null), item(12, 1, "CANCELLED", "E12", "250.00")) else emptyList()
                    Single.just(Gson().fromJson("""{"result":[${page.joinToString()}]}""", AvailedInsuranceResponse::class.java))
                }
                else -> error(method.name)
            }
        } as AddonsApi
        // startKoin is global, so tearDown's stopKoin has to run before the next setUp starts
        // another instance.
        koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(availedInsuranceDataSourceModule, module {
                single { api }
                single { GetInsuranceProductsUseCase(get(), InsuranceProductMapper(get())) }
            })
        }.koin
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * The parameters are category, owner id, disposable bag and state subject, in that order;
     * blockingFirst returns the first emitted list, so the assertions see what the module had
     * loaded by then.
     */
    private fun pagedList(states: PublishSubject<AvailedInsuranceState>): PagedList<AvailedInsuranceModel> =
        koin.get<Observable<PagedList<AvailedInsuranceModel>>> { parametersOf(InsuranceCategory.NON_LIFE, 42L, CompositeDisposable(), states) }
            .blockingFirst()

    @Test
    fun availedPoliciesOfTheChosenCategoryArePaged() {
        val states = mutableListOf<AvailedInsuranceState>()
        val list = pagedList(PublishSubject.create<AvailedInsuranceState>().also { it.subscribe { s -> states += s } })

        // The owner id and the 50 page size reach the API with page key 0, and both ACTIVE and
        // CANCELLED statuses are asked for.
        assertEquals(listOf<Any?>(42L, 0L, 50, listOf(InsuranceStatus.ACTIVE, InsuranceStatus.CANCELLED)), requests.first())
        // The life product's policy is left out of the non-life list.
        assertEquals(listOf(10L, 12L), list.map { it.id })
        // Destructuring relies on exactly two policies being left, 10 before 12.
        val (active, cancelled) = list.toList()
        assertEquals("Accident Care", active.title)
        // No certificate number yet: the reference number stands in; no provider amount: the premium does.
        assertEquals("R10", active.certificateOfCoverage)
        assertEquals("300.0", active.amountPayment)
        assertEquals("E12", cancelled.certificateOfCoverage)
        assertEquals("250.00", cancelled.amountPayment)
        // Loading is published before the fetch and Loaded after it.
        assertEquals(AvailedInsuranceState.LoadingState, states.first())
        assertEquals(AvailedInsuranceState.LoadedState, states[1])
    }

    @Test
    fun failedFetchIsReportedAsAnErrorState() {
        // Set before pagedList runs, so both the products call and the availed call fail.
        failure = IllegalStateException("offline")
        val states = mutableListOf<AvailedInsuranceState>()
        val list = pagedList(PublishSubject.create<AvailedInsuranceState>().also { it.subscribe { s -> states += s } })

        // A failed load gives an empty list instead of a thrown exception, and the last state
        // carries the very throwable the API returned.
        assertEquals(0, list.size)
        assertEquals(failure, (states.last() as AvailedInsuranceState.ErrorState).error)
    }
}
