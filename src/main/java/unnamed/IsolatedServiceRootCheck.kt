/*
 * Binder-side check that reads this process's /proc mounts file and reports whether any line
 * contains one of the service's suspicious mount paths.
 */
package unnamed

import android.os.Process

import com.norlara.security.magisk.IsolatedService

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader

class IsolatedServiceRootCheck(private val service: IsolatedService) : IIsolatedService.Stub() {

    override fun hasSuspiciousMounts(): Boolean {
        val path = "/proc/%d/mounts".format(Process.myPid())

        try {
            // True as soon as any mount line contains one of the service's listed paths
            BufferedReader(InputStreamReader(FileInputStream(File(path)), Charsets.UTF_8), DEFAULT_BUFFER_SIZE).use {
                return it.lineSequence().any { line ->
                    service.suspiciousMountPaths.any { line.contains(it) }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Reached only when reading the mounts file throws IOException, so an unreadable file
        // counts as having no suspicious mount.
        return false
    }
}
