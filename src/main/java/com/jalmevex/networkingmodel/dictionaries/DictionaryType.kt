/*
 * Lists five dictionary kinds as plain constants carrying no extra data.
 */
package com.jalmevex.networkingmodel.dictionaries

enum class DictionaryType {
  NATURE_OF_WORK_BUSINESS,
  ID_DOCUMENT_TYPE,
  GENDER,
  CIVIL_STATUS,
  COUNTRY
}
