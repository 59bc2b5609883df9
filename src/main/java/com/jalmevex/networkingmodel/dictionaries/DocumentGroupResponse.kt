/*
 * Three document groups: primary, and secondary split by whether it is validatable.
 */
package com.jalmevex.networkingmodel.dictionaries

enum class DocumentGroupResponse {
  PRIMARY,
  SECONDARY_VALIDATABLE,
  SECONDARY_NON_VALIDATABLE
}
