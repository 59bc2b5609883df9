/*
 * Marks a removed list item, which toString prints as Removed[item].
 */
package unnamed

class RemovedItem(val item: ListItem) {
    override fun toString() = "Removed[$item]"
}
