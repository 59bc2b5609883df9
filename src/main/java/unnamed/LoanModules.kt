/*
 * Collects the Koin modules of the loan screens in one array so they can be registered together.
 * It holds eighteen modules: eleven for general loan screens, then seven for the dt-loan flow.
 * Among those seven, the amortization schedule package's module is imported under the bare name
 * module.
 */
package unnamed

import com.jalmevex.mobile.ui.loans.additionaldetails.loanAdditionalDetailsModule
import com.jalmevex.mobile.ui.loans.applicationdetails.loanApplicationDetailsModule
import com.jalmevex.mobile.ui.loans.documents.loanDocumentsModule
import com.jalmevex.mobile.ui.loans.dtloan.advancepayment.dtLoanAdvancePaymentSuccessModule
import com.jalmevex.mobile.ui.loans.dtloan.amoritzationschedule.module
import com.jalmevex.mobile.ui.loans.dtloan.availedloan.dtLoanAvailedDetailsModule
import com.jalmevex.mobile.ui.loans.dtloan.dtloandetails.dtLoanDetailsModule
import com.jalmevex.mobile.ui.loans.dtloan.personaldetails.dtLoanPersonalDetailsModule
import com.jalmevex.mobile.ui.loans.dtloan.psychometrictest.dtLoanPsychometricTestModule
import com.jalmevex.mobile.ui.loans.dtloan.summary.dtLoanSummaryModule
import com.jalmevex.mobile.ui.loans.listing.loanListingModule
import com.jalmevex.mobile.ui.loans.listingdetails.loanListingDetailsModule
import com.jalmevex.mobile.ui.loans.loanpreselection.loanPreselectionModule
import com.jalmevex.mobile.ui.loans.loantypes.loanTypesTabsModule
import com.jalmevex.mobile.ui.loans.loantypes.applications.loanApplicationsModule
import com.jalmevex.mobile.ui.loans.loantypes.categories.loanCategoriesModule
import com.jalmevex.mobile.ui.loans.subcategories.loanSubcategoriesModule
import com.jalmevex.mobile.ui.loans.success.loanSuccessModule
import org.koin.core.module.Module

object LoanModules {

    /**
     * A loan screen whose module is left out here gets no definitions from this array. If two
     * entries define the same type, their order can decide which definition is kept or whether
     * loading fails, depending on Koin's override setting.
     */
    val modules: Array<Module> = arrayOf(
        loanCategoriesModule,
        loanPreselectionModule,
        loanListingModule,
        loanListingDetailsModule,
        loanAdditionalDetailsModule,
        loanDocumentsModule,
        loanTypesTabsModule,
        loanApplicationsModule,
        loanApplicationDetailsModule,
        loanSubcategoriesModule,
        loanSuccessModule,
        dtLoanDetailsModule,
        dtLoanPersonalDetailsModule,
        dtLoanSummaryModule,
        dtLoanAvailedDetailsModule,
        dtLoanPsychometricTestModule,
        module,
        dtLoanAdvancePaymentSuccessModule,
    )
}
