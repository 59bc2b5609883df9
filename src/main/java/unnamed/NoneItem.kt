/*
 * Single shared OptionItem instance that adds no members of its own.
 */
package unnamed

object NoneItem : OptionItem() {

}
