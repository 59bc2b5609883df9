package unnamed

import com.google.android.material.tabs.TabLayout

class TopBarConfigurator(
    val activityProvider: ActivityProvider
) {
    private val topBarContainer get() = activityProvider

    // The names the screens reach the host activity by.
    val host get() = activityProvider
    val activity get() = activityProvider
    val topBar get() = activityProvider
    val topBarHost get() = activityProvider
    val topBarHandler get() = activityProvider
    val topBarActivity get() = activityProvider
    val toolbarHost get() = activityProvider
    val toolbarHolder get() = activityProvider
    val hostActivity get() = activityProvider
    val activityInstance get() = activityProvider
    val viewProvider get() = activityProvider

    var title: String
        get() = topBarContainer.getTopBar().title
        @JvmName("assignTitle") set(value) = showTitle(value)

    fun setTitle(title: String) = showTitle(title)

    /** Shows the bar; the screen then sets its title and actions. */
    fun configure() = showTopBar()
    /** Shows the bar without the last screen's title, for a screen that sets none of its own. */
    fun setup() = showTitle("")
    fun configureTopBar() = configure()
    fun show() = showTopBar()
    fun hide() = hideTopBar()

    /** Clears this screen's title, icons and back action so that they don't carry over to the next one. */
    fun reset() {
        topBarContainer.getTopBar().run {
            title = ""
            setIcons(emptyList())
            backButtonAction = null
        }
    }

    fun showTopBar() {
        topBarContainer.getTopBar().show()
    }

    fun hideTopBar() {
        topBarContainer.getTopBar().hide()
    }

    /**
     * Also makes the bar visible, so a title set after hideTopBar is still shown.
     */
    fun showTitle(title: String) {
        topBarContainer.getTopBar().run {
            show()
            this.title = title
        }
    }

    fun setIcons(icons: List<Pair<Int, () -> Unit>>) {
        topBarContainer.getTopBar().setIcons(icons)
    }

    fun addActions(icons: List<Pair<Int, () -> Unit>>) = setIcons(icons)

    fun getTabLayout(): TabLayout {
        return topBarContainer.getTopBar().tabLayout
    }

    fun showTabs() {
        getTabLayout().show()
    }

    fun hideTabs() {
        getTabLayout().hide()
    }

    fun clearTabs() {
        // Removes tab views only; the tab layout keeps its visibility.
        topBarContainer.getTopBar().tabLayout.removeAllTabs()
    }
}
