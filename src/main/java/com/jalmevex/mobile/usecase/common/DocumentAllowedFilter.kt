/*
 * Predicate that keeps a document only when its documentCode is among the setup response's
 * allowedProspectApplicationIdDocumentTypeCodes, so it can be passed directly as a filter lambda.
 */
package com.jalmevex.mobile.usecase.common

import com.jalmevex.networkingmodel.system.AccountSystemSetupResponse

import unnamed.DocumentModelLocal

class DocumentAllowedFilter(private val systemSetup: AccountSystemSetupResponse) : (DocumentModelLocal) -> Boolean {
    override fun invoke(doc: DocumentModelLocal): Boolean {
        return systemSetup.allowedProspectApplicationIdDocumentTypeCodes.contains(doc.documentCode)
    }
}
