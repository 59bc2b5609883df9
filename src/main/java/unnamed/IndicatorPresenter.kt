package unnamed

class IndicatorPresenter(val indicatorContainer: SettingsView) {

    val indicatorView get() = indicatorContainer
    val settingsView get() = indicatorContainer
    val host get() = indicatorContainer
    val view get() = indicatorContainer

    /**
     * Indicator text goes to the container's title slot.
     */
    fun showIndicatorText(text: String) {
        indicatorContainer.showTitle(text)
    }
}

fun IndicatorPresenter.getIndicatorContainer() = indicatorContainer
