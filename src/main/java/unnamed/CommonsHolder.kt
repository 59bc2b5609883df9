package unnamed

/**
 * Used to wrap [CommonApi]
 */
class CommonsHolder(val commonsService: CommonApi)
