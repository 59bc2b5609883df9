/*
 * A contact record that can be searched by name and mobile numbers.
 */
package unnamed

data class ContactModel(
    val id: Long,
    val name: String,
    val mobileNumbers: List<String>?,
    val accountNumbers: List<String>?
) : Searchable {
    /**
     * The list's toString is appended to the name, so name A with [1] gives A[1], and a null list
     * gives Anull.
     */
    override val searchCriteria: String
        get() = "$name$mobileNumbers"
}
