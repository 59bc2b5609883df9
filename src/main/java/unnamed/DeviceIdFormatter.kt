package unnamed

/**
 * The device id as the login sends it: none until the device has been activated.
 */
object DeviceIdFormatter {
    fun format(deviceId: String): String? = deviceId.ifEmpty { null }
}
