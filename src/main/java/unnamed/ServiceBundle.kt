/*
 * Pairs a DictionaryService with a GeoLocationMapper so both pass as one dependency.
 */
package unnamed

class ServiceBundle(val dictionaryService: DictionaryService, val geoLocationMapper: GeoLocationMapper)
