/*
 * Backs each remittance form field with a delegate from SavedStateViewModel, each under its own
 * string key, built over the given SavedStateHandle.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import org.joda.time.LocalDate

class RemittanceFormModel(state: SavedStateHandle) : SavedStateViewModel(state) {

    var remittancePartnerModel by savedArg<RemittancePartnerModel?>("REMITTANCE_PARTNER_MODEL")

    /**
     * mtcn, employersName and amount use savedArgWithDefault and read as their given defaults when
     * unset. The other fields are nullable and read null.
     */
    var mtcn by savedArgWithDefault("MTCN", "")

    var countryOfBirth by savedArg<String?>("COUNTRY_OF_BIRTH")

    var purposeOfTransaction by savedArg<String?>("PURPOSE_OF_TRANSACTION")

    var occupation by savedArg<String?>("OCCUPATION")

    var relationship by savedArg<String?>("RELATIONSHIP")

    var documentTypeLocal by savedArg<DocumentModelLocal?>("DOCUMENT")

    var documentIssuanceDate by savedArg<LocalDate?>("ISSUANCE_DATE")

    var position by savedArg<String?>("POSITION")

    var employersName by savedArgWithDefault("EMPLOYERS_NAME", "")

    var amount by savedArgWithDefault("AMOUNT", 0.0)
}
