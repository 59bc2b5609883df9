package unnamed

import org.koin.core.context.KoinContextHandler

/**
 * An image path from the loans service made absolute against the backend's address; a full URL stays as it is.
 */
fun String.toAbsoluteUrl(): String =
    if (contains("://")) this else KoinContextHandler.get().get<LocalConfig>().baseUrl.trimEnd('/') + "/" + trimStart('/')

/** The loan mappers' names for the same. */
fun String.resolveImageUrl() = toAbsoluteUrl()
fun String.toFullUrl() = toAbsoluteUrl()
