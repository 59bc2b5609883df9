/*
 * Holds a SystemSetupApi as systemService and declares no methods.
 */
package unnamed

class SystemRepository(val systemService: SystemSetupApi)
