package unnamed

/**
 * Holds a single LosService and adds no behaviour of its own.
 */
class LosServiceHolder7(val losService: LosService)
