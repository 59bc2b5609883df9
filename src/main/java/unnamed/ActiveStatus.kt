/*
 * The one active account status, which prints as "Active".
 */
package unnamed

object ActiveStatus : AccountStatus {

    override fun toString(): String {
        return "Active"
    }
}
