/*
 * Extends oj8 with T(), which implementers must make return a CancellationException.
 */
package unnamed

import java.util.concurrent.CancellationException

interface zj8 : oj8 {

    fun T(): CancellationException
}
