/*
 * Converts an insurance product details response into the domain InsuranceDetailsModel. The
 * provider code picks the banner, logo, enum and display name, coverages become a two-level list
 * of item models, and dependent rules are translated into domain civil statuses and relationship
 * rules. Most other fields are copied as they are.
 */
package unnamed

import android.content.Context
import com.jalmevex.mobile.R
import com.jalmevex.mobile.domain.insurance.InsuranceCivilStatuses
import com.jalmevex.mobile.domain.insurance.InsuranceDependentRulesModel
import com.jalmevex.mobile.domain.insurance.InsuranceDetailsModel
import com.jalmevex.mobile.domain.insurance.InsuranceProviders
import com.jalmevex.mobile.domain.insurance.InsuranceRelationshipRulesGroup
import com.jalmevex.mobile.domain.insurance.RelationshipRuleModel
import com.jalmevex.networkingmodel.insurance.InsuranceCivilStatusResponseType
import com.jalmevex.networkingmodel.insurance.InsuranceProductDetailsResponse
import io.reactivex.functions.Function

/**
 * Implements the RxJava Function interface, so an instance can be passed straight to operators
 * such as map; context only supplies the localized provider names.
 */
class InsuranceDetailsMapper(
    private val context: Context
) : Function<InsuranceProductDetailsResponse, InsuranceDetailsModel> {

    /**
     * Only the provider codes "SUNLIFE" and "MALAYAN" are recognized. Any other code gives a null
     * banner, logo and provider, while providerName falls back to the raw code. Null coverages
     * become an empty mutable list, and sub-coverages always get null sub-coverages, so nesting
     * stops at two levels. A null description becomes "". hasMultipleSubscriptionSelection is true
     * only for more than one payment interval: two intervals give true, one or none give false.
     * Null dependentRules stay null. In relationship rules, a null minAge becomes 0, maxAge is
     * copied as it is, dependentDetails starts as an empty list, and
     * InsuranceRelationshipRulesGroup.valueOf throws for a group name that matches no constant.
     */
    override fun apply(value: InsuranceProductDetailsResponse): InsuranceDetailsModel =
        InsuranceDetailsModel(
            id = value.id,
            banner = when (value.provider) {
                "SUNLIFE" -> R.drawable.bg_provider_sunlife
                "MALAYAN" -> R.drawable.bg_provider_malayan
                else -> null
            },
            logo = when (value.provider) {
                "SUNLIFE" -> R.drawable.ic_sunlife_insurance_provider
                "MALAYAN" -> R.drawable.ic_philam_insurance_provider
                else -> null
            },
            provider = when (value.provider) {
                "SUNLIFE" -> InsuranceProviders.SUNLIFE
                "MALAYAN" -> InsuranceProviders.MALAYAN
                else -> null
            },
            providerName = when (value.provider) {
                "SUNLIFE" -> context.getString(R.string.insurance_life_name)
                "MALAYAN" -> context.getString(R.string.insurance_non_life_name)
                else -> value.provider
            },
            title = value.name,
            amount = value.premium,
            coveragePeriodInMonths = value.coveragePeriodInMonths,
            maxEligibleAge = value.maxEligibleAge,
            minEligibleAge = value.minEligibleAge,
            remarks = value.coverages?.map { coverage ->
                InsuranceItemDetailModel(
                    label = coverage.name,
                    value = coverage.value,
                    remarks = coverage.remarks,
                    subCoverages = coverage.subCoverages?.map { subCoverage ->
                        InsuranceItemDetailModel(
                            label = subCoverage.name,
                            value = subCoverage.value,
                            remarks = subCoverage.remarks,
                            subCoverages = null
                        )
                    }
                )
            }?.toMutableList() ?: mutableListOf(),
            termsSite = value.tcSiteCode,
            description = value.description.orEmpty(),
            oneTimePayment = value.oneTimePayment,
            monthlyPayment = value.monthlyPayment,
            yearlyPayment = value.yearlyPayment,
            allowPaymentOnBehalfOf = value.allowPaymentOnBehalfOf,
            healthDeclaration = value.healthDeclaration,
            hasMultipleSubscriptionSelection = value.paymentIntervals.size > 1,
            allowDependents = value.allowDependents,
            dependentRules = value.dependentRules?.map { dependentEligibly ->
                InsuranceDependentRulesModel(
                    civilStatuses = dependentEligibly.civilStatuses.map { civilStatus ->
                        when (civilStatus) {
                            // This when is an expression over an enum with no else branch, so it
                            // must list every response constant; a new constant in
                            // InsuranceCivilStatusResponseType stops compilation until a branch
                            // for it is added here.
                            InsuranceCivilStatusResponseType.SINGLE -> InsuranceCivilStatuses.SINGLE
                            InsuranceCivilStatusResponseType.SINGLE_PARENT -> InsuranceCivilStatuses.SINGLE_PARENT
                            InsuranceCivilStatusResponseType.DIVORCED -> InsuranceCivilStatuses.DIVORCED
                            InsuranceCivilStatusResponseType.MARRIED -> InsuranceCivilStatuses.MARRIED
                            InsuranceCivilStatusResponseType.WIDOWED -> InsuranceCivilStatuses.WIDOWED
                            InsuranceCivilStatusResponseType.SEPARATED -> InsuranceCivilStatuses.SEPARATED
                            InsuranceCivilStatusResponseType.WITH_COMMON_LAW_PARTNER -> InsuranceCivilStatuses.WITH_COMMON_LAW_PARTNER
                        }
                    },
                    relationshipRules = dependentEligibly.relationshipRules.map { relationshipRule ->
                        RelationshipRuleModel(
                            name = relationshipRule.name,
                            group = InsuranceRelationshipRulesGroup.valueOf(relationshipRule.group),
                            relationships = relationshipRule.relationships,
                            maxTotal = relationshipRule.maxTotal,
                            minAge = relationshipRule.minAge ?: 0,
                            maxAge = relationshipRule.maxAge,
                            dependentDetails = arrayListOf()
                        )
                    }
                )
            }
        )

}
