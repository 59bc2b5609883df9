/*
 * Abstract BaseType subtype whose two constructors both call BaseType's no-argument constructor
 * and ignore the marker.
 */
package unnamed

abstract class AbstractSubtype : BaseType {

    constructor() : super()

    constructor(marker: ConstructorMarker?) : super()
}
