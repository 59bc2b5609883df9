package unnamed

/** The carrier (name), brand and local format of a mobile number, from the mobile breakdown. */
data class ProviderInfo2(val name: String, val brand: String, val localFormat: String)
