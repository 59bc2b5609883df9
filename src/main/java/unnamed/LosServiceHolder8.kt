/*
 * Wraps one LosService instance for passing to dependents.
 */
package unnamed

class LosServiceHolder8(val losService: LosService)
