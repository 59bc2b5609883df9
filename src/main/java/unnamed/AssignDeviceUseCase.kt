/*
 * Carries the common service; the class declares no behaviour of its own.
 */
package unnamed

class AssignDeviceUseCase(val commonService: CommonService)
