package unnamed

/** A paged list's fetch state, as its data source publishes it to the screen. */
sealed class AvailedInsuranceState {
    object LoadingState : AvailedInsuranceState()
    object LoadedState : AvailedInsuranceState()
    class ErrorState(val error: Throwable) : AvailedInsuranceState()
}

/** The same fetch state, under the name some screens give it. */
typealias FetchState = AvailedInsuranceState
