package unnamed

/** The app's resource id holders under the names the code reads them by. */
typealias LayoutIds = com.jalmevex.mobile.R.layout
typealias StyleableIds = com.jalmevex.mobile.R.styleable
typealias ColorIds = com.jalmevex.mobile.R.color
typealias StringIds = com.jalmevex.mobile.R.string
typealias FontIds = com.jalmevex.mobile.R.font
