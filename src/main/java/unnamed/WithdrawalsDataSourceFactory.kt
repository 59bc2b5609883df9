/*
 * Supplies Paging with withdrawal data sources keyed by Long, handing each one this factory's user
 * id, disposable container and fetch-state subject.
 */
package unnamed

import androidx.paging.DataSource
import com.jalmevex.mobile.datasource.withdrawals.WithdrawalsDataSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class WithdrawalsDataSourceFactory(private val userId: Long,
                                   private val compositeDisposable: CompositeDisposable,
                                   private val fetchStatePublisher: PublishSubject<AvailedInsuranceState>) : DataSource.Factory<Long, PendingWithdrawalModel>() {
	/**
	 * Paging calls this again after each invalidation, so a new source is returned every time
	 * instead of a cached one.
	 */
	override fun create(): DataSource<Long, PendingWithdrawalModel> =
			WithdrawalsDataSource(userId,
					compositeDisposable,
					fetchStatePublisher)
}
