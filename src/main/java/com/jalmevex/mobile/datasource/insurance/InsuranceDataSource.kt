/*
 * Loads a customer's availed insurance page by page for the Paging library and reports progress on
 * a shared subject. The first load fetches the insurance product list, stores it, then fetches
 * page 0. Later loads fetch by page key and use the stored products when mapping, so loadInitial
 * must finish before loadAfter gives correct results. Each page fetch publishes LoadingState when
 * subscribed, then LoadedState or ErrorState. All subscriptions go into the caller's
 * CompositeDisposable.
 */
package com.jalmevex.mobile.datasource.insurance

import android.content.Context
import androidx.paging.PageKeyedDataSource
import com.jalmevex.mobile.domain.insurance.InsuranceCategory
import com.jalmevex.networkingmodel.insurance.InsuranceStatus
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import org.koin.core.KoinComponent
import org.koin.core.inject
import unnamed.AddonsApi
import unnamed.AvailedInsuranceModel
import unnamed.AvailedInsuranceState
import unnamed.GetInsuranceProductsUseCase
import unnamed.InsuranceModel
import unnamed.InsuranceResponseMapper

class InsuranceDataSource(
    val insuranceCategory: InsuranceCategory,
    val customerId: Long,
    val compositeDisposable: CompositeDisposable,
    val fetchStatePublisher: PublishSubject<AvailedInsuranceState>,
    val context: Context
): PageKeyedDataSource<Long, AvailedInsuranceModel>(), KoinComponent {
    private val addonsService: AddonsApi by inject()
    private val getInsuranceProductsUseCase: GetInsuranceProductsUseCase by inject()
    private var insuranceProducts: List<InsuranceModel> = listOf()

    override fun loadInitial(params: LoadInitialParams<Long>, callback: LoadInitialCallback<Long, AvailedInsuranceModel>) {
        compositeDisposable.add(
                getInsuranceProductsUseCase
                        .run { addonsService.getInsuranceProducts().map(insuranceProductMapper) }
                        .flatMap {
                            // Stored before loadPage runs, because loadPage hands the current list
                            // to the mapper when it is called.
                            insuranceProducts = it
                            // Page 0 comes first. The result sets no previous key and 1 as the
                            // next key, so loadAfter then asks for pages 1, 2 and so on.
                            loadPage(0)
                        }
                        .subscribeBy(onSuccess = {
                            fetchStatePublisher.onNext(AvailedInsuranceState.LoadedState)
                            callback.onResult(it, null, 1)
                        }, onError = {
                            fetchStatePublisher.onNext(AvailedInsuranceState.ErrorState(it))
                        })
        )
    }

    /**
     * With no previous key ever set, nothing loads before page 0.
     */
    override fun loadBefore(params: LoadParams<Long>, callback: LoadCallback<Long, AvailedInsuranceModel>) {
        // do nothing
    }

    override fun loadAfter(params: LoadParams<Long>, callback: LoadCallback<Long, AvailedInsuranceModel>) {
        compositeDisposable.add(
                loadPage(params.key)
                        .subscribeBy(onSuccess = {
                            fetchStatePublisher.onNext(AvailedInsuranceState.LoadedState)
                            callback.onResult(it, params.key + 1)
                        }, onError = {
                            fetchStatePublisher.onNext(AvailedInsuranceState.ErrorState(it))
                        })
        )
    }

    /**
     * Asks for up to 50 records with ACTIVE or CANCELLED status for the given page key, whatever
     * page size the paging config sets. The result is mapped with the category, the products
     * stored so far and the context.
     */
    fun loadPage(pageKey: Long): Single<List<AvailedInsuranceModel>> = addonsService
            .getAvailedInsurance(customerId, pageKey, 50, listOf(InsuranceStatus.ACTIVE, InsuranceStatus.CANCELLED))
            .doOnSubscribe { fetchStatePublisher.onNext(AvailedInsuranceState.LoadingState) }
            .map(InsuranceResponseMapper(insuranceCategory, insuranceProducts, context))
}
