/*
 * Wraps a document in a CriteriaFilter that holds its id, its documentName and the document
 * itself.
 */
package com.jalmevex.mobile.usecase.common

import unnamed.CriteriaFilter
import unnamed.DocumentModelLocal

object DocumentCriteriaMapper : (DocumentModelLocal) -> CriteriaFilter<DocumentModelLocal> {
    override fun invoke(doc: DocumentModelLocal) = CriteriaFilter(
        doc.id,
        doc.documentName,
        doc
    )
}
