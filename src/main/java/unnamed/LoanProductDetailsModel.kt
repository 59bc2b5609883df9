package unnamed

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A loan product's details as LoanProductDetailsMapper builds them from the backend's answer.
 * customDataCount is the number of custom field groups, each shown as one page.
 */
@Parcelize
data class LoanProductDetailsModel(
    val productName: String,
    val features: String,
    val eligibilityCriteria: List<String>,
    val requiredDocuments: List<LoanDocumentModel>,
    val customData: List<LoanCustomFieldGroup2>?,
    val customDataCount: Int,
    val imageUrl: String?,
    val providerDetails: LoanProviderDetailsModel
) : Parcelable
