package unnamed

/**
 * The scope in which WebViewHardener switches off a web view's settings.
 */
class WebViewSettingsGuard
