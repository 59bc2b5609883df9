/*
 * Turns loan application responses into display models in two steps that run in order.
 * BillTypesMapper receives the loan product types and requests the loan applications from the
 * owner's losService. It maps that result with a LoanApplicationMapper that holds those types.
 * LoanApplicationMapper then formats each application. Money fields go through the owner's
 * currency formatter. Name, image URL and rate kind come from the product type whose id matches
 * the application's productTypeId.
 */
package unnamed

import com.jalmevex.mobile.domain.loans.LoanApplicationModel
import com.jalmevex.networkingmodel.customer.loans.InterestType
import com.jalmevex.networkingmodel.customer.loans.LoanApplicationResponse
import com.jalmevex.networkingmodel.customer.loans.LoanProductTypeResponse
import io.reactivex.functions.Function
import org.joda.time.format.DateTimeFormat
import java.util.Locale
import io.reactivex.Single

class LoanApplicationMapper(private val parent: BillTypesMapper,
                            private val types: List<LoanProductTypeResponse>) : Function<List<LoanApplicationResponse>, List<LoanApplicationModel>> {

    override fun apply(source: List<LoanApplicationResponse>): List<LoanApplicationModel> {
        // The formatter is read once per apply call, so every item in one list uses the same
        // formatter.
        val amountFormatter = parent.owner.currencyFormatHolder.currencyFormatter
        // Each field repeats a linear search for the product type by id. With no match, the name
        // is empty, imageUrl is null, and both rate strings fall back to interestRate and
        // grossEirAnnual. Status is lowercased and then its first letter is capitalized, so a
        // status that prints as ACTIVE becomes Active. submittedOn is parsed as yyyy-MM-dd and
        // printed as dd MMM yyyy, or stays null if absent.
        return source.map { application ->
            LoanApplicationModel(name = types.find { it.id == application.productTypeId }?.name ?: "",
                    monthlyAmortization = amountFormatter.formatCurrency(application.averageAmortizationAmount),
                    status = application.status.toString().lowercase().capitalize(),
                    interestRate = types.find { it.id == application.productTypeId }?.interestType?.let {
                        // ANNUAL_RATE shows interestRate, while ADD_ON_RATE shows eirPeriodic in
                        // its place.
                        when (it) {
                            // %.2f%% gives two decimals and a literal percent sign in the device
                            // locale: 5.5 becomes 5.50%, or 5,50% in a locale that uses decimal
                            // commas.
                            InterestType.ANNUAL_RATE -> { String.format(Locale.getDefault(), "%.2f%%", application.interestRate) }
                            InterestType.ADD_ON_RATE -> { String.format(Locale.getDefault(), "%.2f%%", application.eirPeriodic) }
                        }
                    } ?: String.format(Locale.getDefault(), "%.2f%%", application.interestRate),
                    imageUrl = types.find { it.id == application.productTypeId }?.imageUrl?.let { it.normalizeUrl() },
                    productTypeId = application.productTypeId,
                    totalCost = amountFormatter.formatCurrency(application.totalCost),
                    submittedOn = application.submittedOn?.parseLocalDate("yyyy-MM-dd")?.let { DateTimeFormat.forPattern("dd MMM yyyy").print(it) },
                    referenceNo = application.referenceNo,
                    principalAmount = amountFormatter.formatCurrency(application.principalAmount),
                    termMonths = application.totalAmortizationNumber,
                    loanApplicationId = application.id,
                    effectiveInterestRate = types.find { it.id == application.productTypeId }?.interestType?.let {
                        // Uses the same lookup. ANNUAL_RATE takes grossEirAnnual, ADD_ON_RATE
                        // takes eirAnnual, and anything missing falls back to grossEirAnnual.
                        when (it) {
                            InterestType.ANNUAL_RATE -> { String.format(Locale.getDefault(), "%.2f%%", application.grossEirAnnual) }
                            InterestType.ADD_ON_RATE -> { String.format(Locale.getDefault(), "%.2f%%", application.eirAnnual) }
                        }
                    } ?: String.format(Locale.getDefault(), "%.2f%%", application.grossEirAnnual))
        }
    }
}

/**
 * Given the loan product types, loads the customer's loan applications and names each after its
 * product type.
 */
class BillTypesMapper(val owner: LoanApplicationUseCases) :
    Function<List<LoanProductTypeResponse>, Single<List<LoanApplicationModel>>> {

    /**
     * Runs once per emitted types list and returns a new Single, so it suits flatMap. The types
     * are captured in the mapper and used for every application of that load.
     */
    override fun apply(types: List<LoanProductTypeResponse>): Single<List<LoanApplicationModel>> =
        owner.losService.getLoanApplications().map(LoanApplicationMapper(this, types))
}
