/*
 * Turns the remittance partner list into display models, keeping only enabled partners in their
 * original order. Each model gets a combined provider and code key, plus a logo and an
 * instructions object chosen by the same code. Both lookups must list the same codes to stay
 * consistent.
 */
package unnamed

import com.jalmevex.mobile.R
import com.jalmevex.mobile.domain.remittance.RemittanceInstructions
import com.jalmevex.networkingmodel.remittance.RemittancePartnersResponse
import io.reactivex.functions.Function

class RemittancePartnerMapper : Function<List<RemittancePartnersResponse>, List<RemittancePartnerModel>> {
    override fun apply(response: List<RemittancePartnersResponse>): List<RemittancePartnerModel> {
        // Example: an enabled partner with provider P and code WU yields key P_WU, the Western
        // Union logo and partner-style instructions. A null provider or code prints as null in the
        // key.
        return response
            .filter { it.enabled }
            .map { response ->
                RemittancePartnerModel(response.id,
                    response.name,
                    "${response.provider}_${response.code}",
                    logoForCode(response.code),
                    response.code.instructions)
            }
    }

    /**
     * Unknown or null codes give no logo.
     */
    fun logoForCode(code: String?): Int? = when (code) {
        "JPR" -> R.drawable.logo_partner_japan_remit
        "AYA" -> R.drawable.logo_partner_ayannah_remit
        "WU" -> R.drawable.logo_partner_western_union
        "RM" -> R.drawable.logo_partner_remitly
        "IC" -> R.drawable.logo_partner_instant_cash
        else -> null
    }

    /**
     * WU is the only code mapped to partner instructions. Every other code gets reference-number
     * instructions, with a null logo when unrecognised.
     */
    private val String?.instructions: RemittanceInstructions
        get() = when (this) {
            "JPR" -> RemittanceInstructions.ReferenceNumberRemittanceInstructions(R.drawable.logo_partner_japan_remit)
            "AYA" -> RemittanceInstructions.ReferenceNumberRemittanceInstructions(R.drawable.logo_partner_ayannah_remit)
            "WU" -> RemittanceInstructions.PartnerRemittanceInstructions(R.drawable.logo_partner_western_union)
            "RM" -> RemittanceInstructions.ReferenceNumberRemittanceInstructions(R.drawable.logo_partner_remitly)
            "IC" -> RemittanceInstructions.ReferenceNumberRemittanceInstructions(R.drawable.logo_partner_instant_cash)
            else -> RemittanceInstructions.ReferenceNumberRemittanceInstructions(null)
        }
}
