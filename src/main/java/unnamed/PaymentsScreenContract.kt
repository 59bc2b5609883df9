/*
 * A marker interface for the payments screen that adds nothing to ActivityActionHandler.
 */
package unnamed

interface PaymentsScreenContract : ActivityActionHandler
