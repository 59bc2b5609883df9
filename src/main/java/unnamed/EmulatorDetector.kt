package unnamed

import android.content.Context
import android.os.Build
import java.io.File

/**
 * Tells whether the app runs on an emulator, from the build properties that emulator images carry
 * and from the files that the QEMU pipe leaves on the device.
 */
class EmulatorDetector(private val context: Context) {

    fun isEmulator(): Boolean =
        Build.FINGERPRINT.startsWith("generic") ||
            Build.FINGERPRINT.startsWith("unknown") ||
            Build.MODEL.contains("google_sdk") ||
            Build.MODEL.contains("Emulator") ||
            Build.MODEL.contains("Android SDK built for") ||
            Build.MANUFACTURER.contains("Genymotion") ||
            (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
            Build.PRODUCT in EMULATOR_PRODUCTS ||
            Build.HARDWARE in EMULATOR_HARDWARE ||
            QEMU_FILES.any { File(it).exists() }

    companion object {
        /**
         * Shared by every activity; SecureActivityCallback builds it on the first resume.
         */
        var instance: EmulatorDetector? = null

        private val EMULATOR_PRODUCTS = setOf("sdk", "google_sdk", "sdk_x86", "sdk_gphone_x86", "sdk_gphone64_arm64", "vbox86p")
        private val EMULATOR_HARDWARE = setOf("goldfish", "ranchu", "vbox86")
        private val QEMU_FILES = listOf("/dev/socket/qemud", "/dev/qemu_pipe", "/system/lib/libc_malloc_debug_qemu.so")
    }
}
