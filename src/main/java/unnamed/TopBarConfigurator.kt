package unnamed

import com.google.android.material.tabs.TabLayout

class TopBarConfigurator(
    private val topBarContainer: ActivityProvider
) {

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
            setTitle(title)
        }
    }

    fun setIcons(icons: List<Pair<Int, () -> Unit>>) {
        topBarContainer.getTopBar().setIcons(icons)
    }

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
        topBarContainer.getTopBar().tabContainer.container.removeAllViews()
    }
}
