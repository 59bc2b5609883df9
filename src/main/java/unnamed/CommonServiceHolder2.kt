/*
 * A plain holder for a single CommonService reference, with no behavior of its own.
 */
package unnamed

class CommonServiceHolder2(
    val commonService: CommonService
)
