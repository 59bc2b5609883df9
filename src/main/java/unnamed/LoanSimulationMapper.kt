package unnamed

import com.jalmevex.networkingmodel.customer.loans.LoanSimulationItemResponse

/** The LOS simulation definitions' name for this mapper. */
typealias LosSimulationsMapper = LoanSimulationMapper

class LoanSimulationMapper : Mapper<List<LoanSimulationItemResponse>, List<LoanListingModel>> {
    override fun map(response: List<LoanSimulationItemResponse>): List<LoanListingModel> {
        // The output keeps the order and size of the response list.
        return response
                .map { res ->
                    val rate = when (res.productType.interestType) {
                        LoanInterestType.ANNUAL -> res.interestRate
                        LoanInterestType.FLAT -> res.eirPeriodic
                    }
                    // Annual products use the gross annual EIR and flat products the plain annual
                    // EIR. Both whens must cover every LoanInterestType.
                    val annualRate = when (res.productType.interestType) {
                        LoanInterestType.ANNUAL -> res.grossEirAnnual
                        LoanInterestType.FLAT -> res.eirAnnual
                    }
                    LoanListingModel(
                            application = res.productType.name,
                            description = res.productType.description,
                            amount = res.averageAmortizationAmount,
                            rate = rate,
                            productId = res.productType.id,
                            totalRepayment = res.totalRepayment,
                            annualRate = annualRate,
                            imageUrl = res.productType.imageUrl?.resolveImageUrl()
                    )
                }
    }
}
