/*
 * Bundles a LosService with a LoanSimulationMapper so both travel as one dependency.
 */
package unnamed

class LosSimulationsDependencies(
    val losService: LosService,
    val losSimulationsMapper: LoanSimulationMapper
)
