/*
 * Drives WithdrawalsDataSource by hand through PageKeyedDataSource's loadInitial and loadAfter
 * callbacks, with AddonsApi answered by a proxy that serves only getPendingWithdrawals and records
 * each call. Koin holds just the API and a named ISO date parser, and the data source is built
 * directly with owner 42 and a state subject. A second test sets failure, so its single fetch
 * errors and the subject reports it. The assertions follow the calls at once, so each fetch must
 * finish before its call returns.
 */
package com.jalmevex.mobile.datasource.withdrawals

import androidx.paging.PageKeyedDataSource
import com.google.gson.Gson
import com.jalmevex.networkingmodel.withdrawals.CardlessWithdrawalStatus
import com.jalmevex.networkingmodel.withdrawals.PendingWithdrawalResponse
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import org.joda.time.format.ISODateTimeFormat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.AddonsApi
import unnamed.AvailedInsuranceState
import unnamed.PendingWithdrawalModel
import java.lang.reflect.Proxy

/** Pending withdrawals page by page: only PENDING ones are asked for, 50 a page, keys counting from 0. */
class WithdrawalsDataSourceTest {

    /**
     * Argument lists of each getPendingWithdrawals call, in call order.
     */
    private val requests = mutableListOf<List<Any?>>()
    /**
     * Read on each call, so setting it inside a test turns that test's fetches into errors.
     */
    private var failure: Throwable? = null

    /**
     * One pending withdrawal registered at 10:30 with no offset; the later hourOfDay check expects
     * the parser to keep hour 10.
     */
    private val page = """{"result":[{"amount":1500.0,"customerWithdrawal":false,"feeAmount":25.0,"id":7,
        "referenceNo":"4411223344","registeredOn":"2026-12-15T10:30:00","status":"PENDING","qrString":"QR-7"}]}"""

    @Before
    fun setUp() {
        // Any other API method fails the check and throws; arguments are recorded even when
        // failure is set.
        val api = Proxy.newProxyInstance(AddonsApi::class.java.classLoader, arrayOf(AddonsApi::class.java)) { _, method, args ->
            check(method.name == "getPendingWithdrawals")
            requests += args.toList()
            failure?.let { Single.error<PendingWithdrawalResponse>(it) }
                ?: Single.just(Gson().fromJson(page, PendingWithdrawalResponse::class.java))
        } as AddonsApi
        startKoin {
            modules(module {
                single { api }
                // A factory, so each lookup creates a new parser.
                factory(named("BEAN_ISO_DATE_FORMATTER")) { ISODateTimeFormat.dateTimeParser() }
            })
        }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun pagesThroughPendingWithdrawalsAndReportsEachFetch() {
        val states = mutableListOf<AvailedInsuranceState>()
        val publisher = PublishSubject.create<AvailedInsuranceState>().also { it.subscribe { s -> states += s } }
        val source = WithdrawalsDataSource(42, CompositeDisposable(), publisher)
        var loaded: List<PendingWithdrawalModel> = emptyList()
        var next: Long? = null
        // The 90 asked for here does not change the page size, since the request still carries 50;
        // only the three-argument onResult is expected, and the positional one does nothing.
        source.loadInitial(PageKeyedDataSource.LoadInitialParams(90, true), object : PageKeyedDataSource.LoadInitialCallback<Long, PendingWithdrawalModel>() {
            override fun onResult(data: List<PendingWithdrawalModel>, position: Int, totalCount: Int, previousPageKey: Long?, nextPageKey: Long?) = Unit
            override fun onResult(data: List<PendingWithdrawalModel>, previousPageKey: Long?, nextPageKey: Long?) {
                loaded = data; next = nextPageKey
            }
        })
        // next!! needs loadInitial to have delivered its result before returning; the 30 here also
        // leaves the page size at 50.
        source.loadAfter(PageKeyedDataSource.LoadParams(next!!, 30), object : PageKeyedDataSource.LoadCallback<Long, PendingWithdrawalModel>() {
            override fun onResult(data: List<PendingWithdrawalModel>, adjacentPageKey: Long?) { next = adjacentPageKey }
        })

        assertEquals(listOf(listOf<Any?>(42L, 0L, 50, CardlessWithdrawalStatus.PENDING), listOf<Any?>(42L, 1L, 50, CardlessWithdrawalStatus.PENDING)), requests)
        // Each page hands out the next key up by one: key 0 gives 1, key 1 gives 2.
        assertEquals(2L, next)
        val item = loaded.single()
        assertEquals("4411223344", item.referenceNumber)
        assertEquals(false, item.isCustomerWithdrawal)
        assertEquals(10, item.date.hourOfDay)
        // Four states are published across the two fetches.
        assertEquals(4, states.size)
    }

    @Test
    fun failedFetchIsReportedAsAnErrorState() {
        failure = IllegalStateException("offline")
        val states = mutableListOf<AvailedInsuranceState>()
        val publisher = PublishSubject.create<AvailedInsuranceState>().also { it.subscribe { s -> states += s } }
        // The callback throws if it is ever called, so a failed fetch must deliver no page.
        WithdrawalsDataSource(42, CompositeDisposable(), publisher).fetchWithdrawals(0) { error("no page on failure") }

        assertEquals(AvailedInsuranceState.LoadingState, states[0])
        assertEquals(failure, (states[1] as AvailedInsuranceState.ErrorState).error)
    }
}
