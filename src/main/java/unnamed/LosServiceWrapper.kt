/*
 * Holds one LosService instance as a public property.
 */
package unnamed

class LosServiceWrapper(val losService: LosService)
