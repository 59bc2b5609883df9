package unnamed

import android.content.Context

/**
 * Built by WebViewHardener from the context that it hardens web views for; nothing reads it back.
 */
class ContextInspector(val context: Context)
