/*
 * Makes a view an ActivityActionHandler without adding any members.
 */
package unnamed

interface AppView : ActivityActionHandler
