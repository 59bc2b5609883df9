/*
 * Fetches the dynamic dictionary for the insurance beneficiary type key and maps it into
 * DictionaryModel items.
 */
package unnamed

import io.reactivex.Single


class InsuranceBeneficiaryTypeSource(private val dictionaryService: DictionaryService,
                                     private val dictionaryMapper: DictionaryEntryMapper) {

    fun getInsuranceBeneficiaryTypes(): Single<List<DictionaryModel>> {
        // The single response is wrapped in a one-element list because the mapper takes a list.
        return dictionaryService.getDynamicDictionary("MALAYAN_INSURANCE_BENEFICIARY_TYPE")
                .map { dictionaryMapper.apply(listOf(it)) }
    }
}
