package unnamed

/**
 * What the loans tab screen asks of its presenter: load whether there is anything to show, and
 * drop a load in flight.
 */
interface LoanTypesPresenter {
    fun loadData()

    fun dispose()
}
