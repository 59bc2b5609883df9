/*
 * Holds a LosService passed in at construction and exposes it read-only.
 */
package unnamed

class LosServiceHolder4(losService: LosService) {
    val losService = losService
}
