/*
 * Bundles the customer auth service with the save-credentials use case as one value.
 */
package unnamed

class CustomerAuthDependencies(val customerAuthService: CustomerAuthService, val saveCredentialsUseCase: SaveCredentialsUseCase)
