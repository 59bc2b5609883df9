package unnamed

/** The carrier (name) and brand of a mobile number, and the number in its local format. */
data class ProviderInfo2(val name: String?, val brand: String?, val localFormat: String)
