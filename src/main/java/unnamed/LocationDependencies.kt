/*
 * Pairs the dictionary service with a geo location mapper; constructed only within this module.
 */
package unnamed

class LocationDependencies internal constructor(
    val dictionaryService: DictionaryService,
    val geoLocationMapper: GeoLocationMapper
)
