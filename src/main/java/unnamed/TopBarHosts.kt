package unnamed

/** What the Koin modules take for the top bar's host: the activity, as an ActivityProvider. */
typealias TopBarView = ActivityProvider
typealias TopBarHost = ActivityProvider
typealias TopBarContainer = ActivityProvider
typealias HomeCoordinator = ActivityProvider
