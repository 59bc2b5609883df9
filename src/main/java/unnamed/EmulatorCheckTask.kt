package unnamed

/**
 * Runs the emulator check off the main thread and calls onEmulator when it fires.
 */
class EmulatorCheckTask(
    private val detector: EmulatorDetector,
    private val onEmulator: () -> Unit
) : Runnable {

    override fun run() {
        if (detector.isEmulator()) {
            onEmulator()
        }
    }
}
