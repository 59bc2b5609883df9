package unnamed

/**
 * The dependents step's use case as its presenter and the use-case factory name it; the step keeps
 * its dependents in the shared view model and calls nothing on it.
 */
class GetInsuranceDependentUseCase
