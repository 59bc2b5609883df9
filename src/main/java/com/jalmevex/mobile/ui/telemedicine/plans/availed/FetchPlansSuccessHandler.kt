/*
 * Function object that hands a loaded paged list of plans to the presenter's view through
 * showPlans. In the fragment, showPlans submits the list to the adapter.
 */
package com.jalmevex.mobile.ui.telemedicine.plans.availed

import androidx.paging.PagedList
import unnamed.AvailedPlansPresenterImpl
import unnamed.TelemedicineHistoryItemModel

class FetchPlansSuccessHandler(private val presenter: AvailedPlansPresenterImpl): (PagedList<TelemedicineHistoryItemModel>)-> Unit{
    override fun invoke(plans: PagedList<TelemedicineHistoryItemModel>) {
        presenter.view.showPlans(plans)
    }
}
