/*
 * A Mapper that ignores its UnitValue input and always returns UnitValue2.
 */
package unnamed

object UnitMapper2 : Mapper<UnitValue, UnitValue2> {
    override fun map(o: UnitValue): UnitValue2 {
        return UnitValue2
    }
}
