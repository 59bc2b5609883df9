package unnamed

/**
 * Holds one SystemSetupApi instance and exposes it as a public property.
 */
class SystemServiceHolder2(val systemService: SystemSetupApi)
