/*
 * Converts a document dictionary response into a DocumentModelLocal, taking the id from the
 * matching dictionary entry and the remaining fields from the response.
 */
package com.jalmevex.mobile.usecase.common

import com.jalmevex.networkingmodel.dictionaries.DictionaryEntryResponse
import com.jalmevex.networkingmodel.dictionaries.DocumentDictionaryResponse
import com.jalmevex.networkingmodel.dictionaries.DocumentGroupResponse

import unnamed.DocumentModelLocal

class DocumentTypeMapper(private val documentsDictionary: List<DictionaryEntryResponse>)
    : (DocumentDictionaryResponse) -> DocumentModelLocal? {
    override fun invoke(response: DocumentDictionaryResponse): DocumentModelLocal? {
        // Entries are matched on code and the first hit wins; if no entry has the code, the result
        // is null, so the caller must handle an absent match.
        val entry = documentsDictionary.firstOrNull { it.code == response.documentCode } ?: return null
        return DocumentModelLocal(
            entry.id,
            response.documentCode,
            response.documentName,
            response.documentGroup == DocumentGroupResponse.PRIMARY,
            response.expirationDateSupported,
            response.documentNumberSupported,
            response.issuanceDateSupported,
            response.ekycProviderCode
        )
    }
}
