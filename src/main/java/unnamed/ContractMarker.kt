/*
 * Joins BaseContract and ActivityActionHandler into one type, adding no members.
 */
package unnamed

interface ContractMarker : BaseContract, ActivityActionHandler
