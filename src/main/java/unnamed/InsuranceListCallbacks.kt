package unnamed

/** The products screen that hosts the available and availed tabs. */
interface InsuranceListCallbacks {
    fun resetToFirstTab()
}
