/*
 * Bundles the user type provider and credit score storage together.
 */
package unnamed

class CreditScoringDependencies(
    val userTypeProvider: UserTypeProvider,
    val creditScoringStateProvider: CreditScoreStorage
)
