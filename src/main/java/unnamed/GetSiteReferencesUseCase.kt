/*
 * Wraps a SystemSetupApi so it can be injected as a single dependency.
 */
package unnamed

class GetSiteReferencesUseCase(val systemService: SystemSetupApi)
