/*
 * Wraps an Android Context so it can be passed around as a single held value.
 */
package unnamed

import android.content.Context

class ContextHolder(val context: Context)
