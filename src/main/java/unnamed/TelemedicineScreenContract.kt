/*
 * Marker contract extending ActivityActionHandler without adding any members.
 */
package unnamed

interface TelemedicineScreenContract : ActivityActionHandler
