/*
 * Holds the dictionary service and the geo location mapper and declares no methods.
 */
package unnamed

class GeoLocationRepository(
    val dictionaryService: DictionaryService,
    val geoLocationMapper: GeoLocationMapper
)
