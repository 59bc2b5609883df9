/*
 * Maps loan simulation responses to listing models, one per item and in the same order, with an
 * empty list giving an empty result. It copies the product fields and picks the shown rate and the
 * effective annual rate by the product's interest type.
 */
package unnamed

import com.jalmevex.networkingmodel.customer.loans.InterestType
import com.jalmevex.networkingmodel.customer.loans.LoanSimulationItemResponse

/** The LOS simulation definitions' name for this mapper. */
typealias LosSimulationsMapper = LoanSimulationMapper

class LoanSimulationMapper : Mapper<List<LoanSimulationItemResponse>, List<LoanListingModel>> {
    override fun map(response: List<LoanSimulationItemResponse>): List<LoanListingModel> {
        return response
                .map { res ->
                    val rate = when (res.productType.interestType) {
                        InterestType.ANNUAL_RATE -> res.interestRate
                        InterestType.ADD_ON_RATE -> res.eirPeriodic
                    }
                    // Annual products use the gross annual EIR and flat products the plain annual
                    // EIR. Both whens must cover every InterestType.
                    val annualRate = when (res.productType.interestType) {
                        InterestType.ANNUAL_RATE -> res.grossEirAnnual
                        InterestType.ADD_ON_RATE -> res.eirAnnual
                    }
                    LoanListingModel(
                            name = res.productType.name,
                            description = res.productType.description,
                            amortization = res.averageAmortizationAmount,
                            interest = rate,
                            typeId = res.productType.id,
                            totalRepaymentAmount = res.totalRepayment,
                            effectiveInterest = annualRate,
                            imageUrl = res.productType.imageUrl?.resolveImageUrl()
                    )
                }
    }
}
