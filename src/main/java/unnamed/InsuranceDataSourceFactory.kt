/*
 * Paging factory that builds a fresh InsuranceDataSource on each create() call.
 */
package unnamed

import android.content.Context
import androidx.paging.DataSource
import com.jalmevex.mobile.datasource.insurance.InsuranceDataSource
import com.jalmevex.mobile.domain.insurance.InsuranceCategory
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class InsuranceDataSourceFactory(private val insuranceCategory: InsuranceCategory,
                                 private val categoryId: Long,
                                 private val compositeDisposable: CompositeDisposable,
                                 private val fetchStatePublisher: PublishSubject<AvailedInsuranceState>,
                                 private val context: Context) : DataSource.Factory<Long, AvailedInsuranceModel>() {

    /**
     * Every instance gets the same category, id, disposable bag, state subject and context. Data
     * sources built after an invalidation therefore add subscriptions to one shared bag and
     * publish fetch states to one subject.
     */
    override fun create(): DataSource<Long, AvailedInsuranceModel> =
            InsuranceDataSource(insuranceCategory, categoryId, compositeDisposable, fetchStatePublisher, context)
}
