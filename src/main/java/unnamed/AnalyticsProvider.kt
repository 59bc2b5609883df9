package unnamed

/** What a screen reports its name to when it opens. */
typealias AnalyticsProvider = ActivityActionHandler
typealias BaseAnalyticsProvider = BaseComponent
