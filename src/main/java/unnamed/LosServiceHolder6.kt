/*
 * Holds a LosService instance as a public read-only property for other code.
 */
package unnamed

class LosServiceHolder6(
        val losService: LosService
)
