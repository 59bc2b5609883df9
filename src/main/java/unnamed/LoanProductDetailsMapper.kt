/*
 * Maps a loan product details response into LoanProductDetailsModel. Each list is ordered with
 * OrderNoComparator2 before mapping. Custom field groups become nested group and field models,
 * with each response field type translated to a LoanCustomFieldTypeModel. Dictionary entries are
 * converted through a private extension.
 */
package unnamed

import com.jalmevex.mobile.domain.loans.LoanCustomFieldTypeModel
import com.jalmevex.networkingmodel.customer.loans.DictionaryEntryResponse
import com.jalmevex.networkingmodel.customer.loans.LoanProductDetailsResponse
import io.reactivex.functions.Function

class LoanProductDetailsMapper : Function<LoanProductDetailsResponse, LoanProductDetailsModel> {
    override fun apply(response: LoanProductDetailsResponse): LoanProductDetailsModel {
        // If customFieldGroups is null, customData is null but customDataCount is 0. Groups with
        // no fields are dropped from both the list and the count. providerDetails is always built,
        // and its four fields are null when the response has no provider details.
        return LoanProductDetailsModel(
            productName = response.name,
            features = response.features,
            eligibilityCriteria = response.eligibilityCriteria
                .sortedWith(OrderNoComparator2(1))
                .map { it.description },
            requiredDocuments = response.requiredDocuments
                .sortedWith(OrderNoComparator2(2))
                .map {
                    LoanDocumentModel(it.key, it.name, it.required)
                },
            customData = response.customFieldGroups
                ?.filter { it.fields.isNotEmpty() }
                ?.sortedWith(OrderNoComparator2(3))
                ?.map { group ->
                    LoanCustomFieldGroup2(
                        id = group.id,
                        name = group.name,
                        fields = group.fields
                            .sortedWith(OrderNoComparator2(0))
                            .map { type ->
                                LoanCustomField2(
                                    key = type.key,
                                    name = type.name,
                                    // the response field type is mapped by its declaration order
                                    type = when (type.type.ordinal) {
                                        // Because the mapping goes by position, reordering the
                                        // response enum silently changes results. For example,
                                        // ordinal 3 gives DATE, and any ordinal above 7 throws
                                        // NoWhenBranchMatchedException.
                                        0 -> LoanCustomFieldTypeModel.STRING
                                        1 -> LoanCustomFieldTypeModel.INTEGER
                                        2 -> LoanCustomFieldTypeModel.FLOAT
                                        3 -> LoanCustomFieldTypeModel.DATE
                                        4 -> LoanCustomFieldTypeModel.FILE
                                        5 -> LoanCustomFieldTypeModel.DICTIONARY_SINGLE
                                        6 -> LoanCustomFieldTypeModel.DICTIONARY_MULTI
                                        7 -> LoanCustomFieldTypeModel.BOOLEAN
                                        else -> throw NoWhenBranchMatchedException()
                                    },
                                    dictionaryEntries = type.dictionaryEntries?.mapDictionaryEntries(),
                                    required = type.required
                                )
                            }
                    )
                },
            customDataCount = response.customFieldGroups
                ?.filter { it.fields.isNotEmpty() }
                ?.size ?: 0,
            imageUrl = response.imageUrl?.toFullUrl(),
            providerDetails = LoanProviderDetailsModel(
                email = response.providerDetails?.email,
                name = response.providerDetails?.name,
                phoneNumbers = response.providerDetails?.phoneNumbers,
                website = response.providerDetails?.website
            )
        )
    }

    /**
     * Each id becomes its hashCode widened to Long, so two different ids can map to the same value
     * and the original id cannot be recovered. The fourth argument is always null.
     */
    private fun List<DictionaryEntryResponse>.mapDictionaryEntries() = map {
        DictionaryModel(
            it.code,
            it.id.hashCode().toLong(),
            it.name,
            null
        )
    }
}
