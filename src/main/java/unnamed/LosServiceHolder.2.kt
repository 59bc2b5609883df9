package unnamed

/**
 * Wraps LosService so it can be passed as one dependency.
 */
class LosServiceHolder(val losService: LosService) {
}
