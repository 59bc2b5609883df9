/*
 * Describes one document type: its group, three flags for supported fields (expiration date,
 * number, issuance date) and a provider code.
 */
package com.jalmevex.networkingmodel.dictionaries

data class DocumentDictionaryResponse(
  val id: Long,
  val documentCode: String,
  val documentName: String,
  val documentGroup: DocumentGroupResponse,
  val expirationDateSupported: Boolean,
  val documentNumberSupported: Boolean,
  val issuanceDateSupported: Boolean,
  val ekycProviderCode: String
)
