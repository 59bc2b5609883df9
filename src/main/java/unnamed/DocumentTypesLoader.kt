package unnamed

import com.jalmevex.mobile.usecase.common.DocumentAllowedFilter
import com.jalmevex.mobile.usecase.common.DocumentCriteriaMapper
import com.jalmevex.mobile.usecase.common.DocumentTypeMapper
import com.jalmevex.networkingmodel.dictionaries.DictionaryEntryResponse
import com.jalmevex.networkingmodel.dictionaries.DictionaryResponse
import com.jalmevex.networkingmodel.dictionaries.DictionaryType
import com.jalmevex.networkingmodel.dictionaries.DocumentDictionaryResponse
import com.jalmevex.networkingmodel.system.AccountSystemSetupResponse
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Singles

/**
 * Document types loader
 * Loads the ID document types and groups them into primary and secondary sections
 *
 * @param dictionaryService Service for fetching dictionaries
 * @param getSystemSetupUseCase Use case for getting system setup
 * @param primaryIdsText Header text for the primary IDs section
 * @param secondaryIdsText Header text for the secondary IDs section
 */
class DocumentTypesLoader(
    private val dictionaryService: DictionaryService,
    private val getSystemSetupUseCase: AccountSystemSetupProvider,
    private val primaryIdsText: String,
    private val secondaryIdsText: String
) {
    /**
     * Fetches the document types and returns them with a header before each non-empty section
     */
    fun loadSelectableDocumentTypes(): Single<ArrayList<SelectableListItem<DocumentModelLocal>>> {
        val getDocumentTypesWithDatesSingle = dictionaryService
            .getDictionaries(DictionaryType.ID_DOCUMENT_TYPE, "en")
            .map(DocumentEntriesMapper)

        val getDocumentTypesSingle = dictionaryService.getDocumentTypes()
        val systemSetupSingle = getSystemSetupUseCase.getAccountSystemSetup()

        // zip emits only when all three requests succeed; any single failure fails the whole load.
        return Singles
            .zip(
                getDocumentTypesWithDatesSingle,
                getDocumentTypesSingle,
                systemSetupSingle
            ).flatMap(DocumentTypesZipMapper)
            .map { criteriaFilterList ->
                // Separate primary and secondary documents
                val primaryDocuments = criteriaFilterList.filter { it.value.isPrimary }
                // filter keeps the input order, so each section lists documents in the order the
                // document list gives them.
                val secondaryDocuments = criteriaFilterList.filter { !it.value.isPrimary }

                // Build the complete list with headers
                val selectableList = ArrayList<SelectableListItem<DocumentModelLocal>>(
                    (criteriaFilterList.size + 2) // Allow space for headers
                )

                // A header is added only before a non-empty section. For example, 3 primary and 2
                // secondary documents give 7 items: header, 3 documents, header, 2 documents. With
                // no documents the list is empty.
                if (primaryDocuments.isNotEmpty()) {
                    selectableList.add(SelectableListItem.HeaderItem(primaryIdsText))
                    selectableList.addAll(primaryDocuments)
                }

                if (secondaryDocuments.isNotEmpty()) {
                    selectableList.add(SelectableListItem.HeaderItem(secondaryIdsText))
                    selectableList.addAll(secondaryDocuments)
                }

                selectableList
            }
    }

    private object DocumentEntriesMapper : Function<List<DictionaryResponse>, List<DictionaryEntryResponse>> {
        override fun apply(upstream: List<DictionaryResponse>): List<DictionaryEntryResponse> {
            // Only the first dictionary is used; an empty response list throws
            // IndexOutOfBoundsException and fails the Single.
            return upstream[0].entries
        }
    }

    private object DocumentTypesZipMapper : Function<
            Triple<
                List<DictionaryEntryResponse>,
                List<DocumentDictionaryResponse>,
                AccountSystemSetupResponse
            >,
            Single<List<CriteriaFilter<DocumentModelLocal>>>
        > {
        override fun apply(
            upstream: Triple<
                List<DictionaryEntryResponse>,
                List<DocumentDictionaryResponse>,
                AccountSystemSetupResponse
            >
        ): Single<List<CriteriaFilter<DocumentModelLocal>>> {
            val (idDocumentTypes, documentList, response) = upstream
            // Documents for which the lookup returns null are dropped before the remaining mapping
            // steps.
            val criteriaFilterList = documentList.asSequence()
                .mapNotNull(DocumentTypeMapper(idDocumentTypes))
                .filter(DocumentAllowedFilter(response))
                .map(DocumentCriteriaMapper)
                .toList()
            // The mapping itself is synchronous; Single.just only wraps the result for flatMap.
            return Single.just(criteriaFilterList)
        }
    }
}
