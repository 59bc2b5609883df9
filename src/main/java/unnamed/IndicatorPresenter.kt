package unnamed

class IndicatorPresenter(val indicatorContainer: SettingsView) {

    /**
     * Indicator text goes to the container's title slot.
     */
    fun showIndicatorText(text: String) {
        indicatorContainer.showTitle(text)
    }
}
