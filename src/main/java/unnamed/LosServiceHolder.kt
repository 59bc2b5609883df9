package unnamed

/**
 * Holder exposing the LosService passed in at construction.
 */
class LosServiceHolder(val losService : LosService)
