package unnamed

/** The geographic location model, as the dropdowns name it. */
typealias GeoLocationModel = GeoLocation
