/*
 * Pairs a scanned document's front image path with its back image path, picking the model class to
 * cast to from the provider code string; apply, invoke and getPaths all reach the same logic.
 */
package unnamed

import com.evnefen.identity.countries.Generic.IDCard.GenericIDCardModel
import com.evnefen.identity.countries.Philippines.DriversLicense.PhilippinesDriversLicenseModel
import com.evnefen.identity.countries.Philippines.IdentificationCard.PhilippinesIdentificationCardModel
import com.evnefen.identity.countries.Philippines.PhilippinesQCIdentificationCard.PhilippinesQCIdentificationCardModel
import com.evnefen.identity.models.DocumentModel

class EkycDocumentBackPathMapper : TwoArgFunction<String, DocumentModel, Pair<String?, String?>> {
  override fun apply(ekycProviderCode: String,
                     documentModel: DocumentModel): Pair<String?, String?> {
    val front = documentModel.documentImagePath
    // Codes must match exactly; any other code gives a null back while the front is still
    // returned, e.g. ("X", doc) returns (doc.documentImagePath, null).
    val back: String? = when (ekycProviderCode) {
      "GenericIDCardModel" -> documentModel.castToModel(GenericIDCardModel::class.java).documentBackImagePath
      "PhilippinesIdentificationCard" -> documentModel.castToModel(PhilippinesIdentificationCardModel::class.java).documentBackImagePath
      "PhilippinesQCIdentificationCard" -> documentModel.castToModel(PhilippinesQCIdentificationCardModel::class.java).documentBackImagePath
      "PhilippinesDriversLicense" -> documentModel.castToModel(PhilippinesDriversLicenseModel::class.java).documentBackImagePath
      else -> null
    }
    return front to back
  }

  fun getPaths(ekycProviderCode: String, documentModel: DocumentModel) = apply(ekycProviderCode, documentModel)
}
