/*
 * Maps any UnitValue to the single EmptyResult object and ignores the input.
 */
package unnamed

object UnitMapper : Mapper<UnitValue, EmptyResult> {
    override fun map(input: UnitValue): EmptyResult = EmptyResult
}
