/*
 * Maps document dictionary responses to filter entries in two passes: each response becomes a
 * DocumentModelLocal, which is then wrapped in a CriteriaFilter that uses its id as key and its
 * document name as label.
 */
package unnamed

import com.jalmevex.networkingmodel.dictionaries.DocumentDictionaryResponse
import com.jalmevex.networkingmodel.dictionaries.DocumentGroupResponse
import io.reactivex.functions.Function

object DocumentDictionaryMapper : Function<List<DocumentDictionaryResponse>, List<CriteriaFilter<DocumentModelLocal>>> {

  override fun apply(list: List<DocumentDictionaryResponse>): List<CriteriaFilter<DocumentModelLocal>> {
    // Order and count match the input; the fourth argument is true only for the PRIMARY group and
    // false for any other group.
    return list.map { documentDictionaryResponse ->
      DocumentModelLocal(documentDictionaryResponse.id,
        documentDictionaryResponse.documentCode,
        documentDictionaryResponse.documentName,
        documentDictionaryResponse.documentGroup == DocumentGroupResponse.PRIMARY,
        documentDictionaryResponse.expirationDateSupported,
        documentDictionaryResponse.documentNumberSupported,
        documentDictionaryResponse.issuanceDateSupported,
        documentDictionaryResponse.ekycProviderCode)
    }.map { documentModelLocal ->
      CriteriaFilter(documentModelLocal.id,
        documentModelLocal.documentName,
        documentModelLocal)
    }
  }
}
