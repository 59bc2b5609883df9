package unnamed

/**
 * Holds one LosService instance and exposes it as a public property.
 */
class LosServiceHolder3(val losService: LosService)
