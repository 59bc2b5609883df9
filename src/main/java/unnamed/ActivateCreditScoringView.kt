/*
 * Makes ActivateCreditScoringView another name for ProfileView, so both denote one type.
 */
package unnamed

typealias ActivateCreditScoringView = ProfileView
