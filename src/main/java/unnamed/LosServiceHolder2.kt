/*
 * Wraps a single LosService as a public property.
 */
package unnamed

class LosServiceHolder2(val losService: LosService)
