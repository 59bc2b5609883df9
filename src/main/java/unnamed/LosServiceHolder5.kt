/*
 * Holds a LosService so it can be passed as one value.
 */
package unnamed

class LosServiceHolder5(val losService: LosService)
