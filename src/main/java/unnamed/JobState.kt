/*
 * Declares an active flag and a defaultFlag of type wj8.
 */
package unnamed

interface JobState {

    val isActive: Boolean

    val defaultFlag: wj8
}
