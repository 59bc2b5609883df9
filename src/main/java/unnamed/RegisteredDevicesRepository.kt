package unnamed

/**
 * Holds the service and mapper as public properties and declares no methods.
 */
class RegisteredDevicesRepository(
    val commonService: CommonService,
    val getRegisteredDevicesModelMapper: DeviceListMapper
)
