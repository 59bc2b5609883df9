/*
 * An ActivityActionHandler for list items, adding no members of its own.
 */
package unnamed

interface ListItemContract : ActivityActionHandler
