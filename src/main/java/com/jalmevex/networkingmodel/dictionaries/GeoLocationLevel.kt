/*
 * Four location levels, declared in order from region to barangay.
 */
package com.jalmevex.networkingmodel.dictionaries

enum class GeoLocationLevel {
  REGION,
  PROVINCE,
  CITY,
  BARANGAY
}
