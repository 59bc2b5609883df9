/*
 * Holds a LosService as losService and declares no methods.
 */
package unnamed

class LosRepository(val losService: LosService)
