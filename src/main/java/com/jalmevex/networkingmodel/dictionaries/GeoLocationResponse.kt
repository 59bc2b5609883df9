/*
 * Describes one location with its level; parentId is a required Long, never null.
 */
package com.jalmevex.networkingmodel.dictionaries

data class GeoLocationResponse(
  val code: String,
  val id: Long,
  val level: GeoLocationLevel,
  val name: String,
  val parentId: Long
)
