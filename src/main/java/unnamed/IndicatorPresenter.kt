package unnamed

class IndicatorPresenter(private val indicatorContainer: SettingsView) {

    /**
     * Indicator text goes to the container's title slot.
     */
    fun showIndicatorText(text: String) {
        indicatorContainer.showTitle(text)
    }
}
