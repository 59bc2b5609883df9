/*
 * Decides whether the device looks rooted by running a fixed chain of checks and returning true at
 * the first one that fires; it returns false only if all of them pass. File and name checks
 * through the view's root checker come first. Then come the getprop and mount shell output, the
 * build tags, a which su lookup with a native fallback, and last a magisk check. Each shell
 * command runs in its own process, which is destroyed in finally. A failure to launch or read a
 * command only skips that check.
 */
package unnamed

import android.os.Build
import com.jalmevex.mobile.ui.updatecheck.StartUpPresenter
import com.scottyab.rootbeer.RootBeerNative
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.NoSuchElementException
import java.util.Scanner
import java.util.concurrent.Callable

class RootCheckTask(private val presenter: StartUpPresenter) : Callable<Boolean?> {

    override fun call(): Boolean {
        // Fetched once from the presenter's view and reused for every path and name check below.
        val rootChecker = presenter.view.rootChecker()

        // The primary targets are copied into an ArrayList for detectAny. A hit on any of them
        // ends the task early.
        if (rootChecker.detectAny(ArrayList(RootPaths.primaryTargets.asList())))
            return true

        val pathsList = arrayListOf<String>().apply {
            addAll(RootPaths.secondaryTargets)
        }
        if (rootChecker.detectAny(pathsList)) return true

        // check for superuser
        if (rootChecker.detect("su")) return true

        // Maps each property to its insecure value. The value is wrapped in brackets before
        // matching because getprop prints lines like [ro.debuggable]: [1].
        val results = HashMap<String, String>()
        results["ro.debuggable"] = "1"
        results["ro.secure"] = "0"

        // Check if system is debuggable or insecure
        var properties: List<String>? = null
        var propsProcess: Process? = null
        try {
            propsProcess = Runtime.getRuntime().exec("getprop")
            val propsReader = propsProcess.inputStream
            properties = if (propsReader != null) {
                // The \A delimiter makes next() return the whole stream as one token. Empty output
                // throws NoSuchElementException, which is caught below and leaves properties null.
                val output = Scanner(propsReader).useDelimiter("\\A").next()
                output.split("\n")
            } else {
                null
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: NoSuchElementException) {
            e.printStackTrace()
        } finally {
            propsProcess?.destroy()
        }

        var insecureProperty = false
        if (properties != null) {
            // Matching is by substring: the line [ro.secure]: [0] contains ro.secure and [0], so
            // it is flagged. The loop does not stop at the first hit, so every match is logged.
            for (property in properties) {
                for (key in results.keys) {
                    if (property.contains(key)) {
                        val value = "[${results[key]}]"
                        if (property.contains(value)) {
                            Logger3.warn("$key = $value detected!")
                            insecureProperty = true
                        }
                    }
                }
            }
        }
        if (insecureProperty) return true

        // Check if protected paths are mounted with read/write permissions
        var mountLines: List<String>? = null
        var mountProcess: Process? = null
        try {
            mountProcess = Runtime.getRuntime().exec("mount")
            val mountReader = mountProcess.inputStream
            mountLines = if (mountReader != null) {
                val output = Scanner(mountReader).useDelimiter("\\A").next()
                // Trailing empty lines are dropped so they don't reach the field-count check and
                // get logged as malformed.
                output.split("\n").dropLastWhile { it.isEmpty() }
            } else {
                null
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: NoSuchElementException) {
            e.printStackTrace()
        } finally {
            mountProcess?.destroy()
        }

        var rwMounted = false
        if (mountLines != null) {
            // loop through each mount line
            for (line in mountLines) {

                val args = line.split(" ").dropLastWhile { it.isEmpty() }
                val sdkVersion = Build.VERSION.SDK_INT
                // Lines with too few fields for the indices read below are logged and skipped
                // rather than failing the task.
                if (sdkVersion <= 23 && args.size < 4
                    || sdkVersion > 23 && args.size < 6
                ) {
                    Logger3.error("Error formatting mount line: $line")
                    continue
                }

                // grab filesystem path/permissions/etc depending on whether we're in Marshmallow or not
                val filesystem: String
                val permissions: String
                // Above SDK 23, a line like /dev/block/dm-0 on /system type ext4 (rw,seclabel)
                // splits into six fields, with args[2] as /system and args[5] as (rw,seclabel).
                // Older lines take the path from args[1] and the flags from args[3].
                if (sdkVersion > 23) {
                    filesystem = args[2]
                    permissions = args[5]
                } else {
                    filesystem = args[1]
                    permissions = args[3]
                }

                for (path in RootPaths.protectedPaths) {
                    if (filesystem.equals(path, ignoreCase = true)) {
                        // SDK version > 23 has some parenthesis characters to get rid of
                        val cleanPermissions =
                            if (Build.VERSION.SDK_INT > 23) permissions.replace("(", "")
                                .replace(")", "") else permissions

                        // With the parentheses stripped, (rw,seclabel) becomes rw,seclabel and
                        // splits into rw and seclabel. Only an exact, case-insensitive rw entry
                        // marks the mount, so a flag such as rwx does not.
                        var splitArray = cleanPermissions.split(",").toTypedArray()

                        for (permission in splitArray) {
                            if (permission.equals("rw", ignoreCase = true)) {
                                Logger3.warn("$path path is mounted with rw permissions! $line")
                                rwMounted = true
                                // The break leaves only the permission loop; the remaining
                                // protected paths and mount lines are still scanned and logged.
                                break
                            }
                        }
                    }
                }
            }
        }
        if (rwMounted) return true

        val tags = Build.TAGS
        // Build.TAGS can be null, hence the null check. test-keys marks a build signed with test
        // keys.
        if (tags != null && tags.contains("test-keys")) {
            return true
        }

        // finally the "which" command
        var suExists = false
        var process: Process? = null
        try {
            // Any output line from which su counts as a hit. Every Throwable is swallowed, so a
            // missing which binary or a read failure just leaves suExists false.
            process = Runtime.getRuntime().exec(arrayOf("which", "su"))
            val `in` = BufferedReader(InputStreamReader(process.inputStream))
            suExists = `in`.readLine() != null
        } catch (t: Throwable) {
        } finally {
            process?.destroy()
        }

        if (!suExists) {
            // The native check runs only when RootBeerNative.a is true. Otherwise the error is
            // logged and suExists stays false.
            if (!RootBeerNative.a) {
                Logger3.error("We could not load the native library to test for root")
            } else {
                suExists = nativeCheckForRoot(RootPaths.binaryPaths())
            }
        }

        if(suExists) return true

        // Reached only when every earlier check was negative, so this result is the task's final
        // answer.
        return rootChecker.detect("magisk")
    }

    /**
     * Appends su to each directory with no separator, so /system/bin/ becomes /system/bin/su, and
     * passes the whole array to the native checker. It returns true only when that checker reports
     * a count above zero, and false when the native call cannot be linked.
     */
    private fun nativeCheckForRoot(pathArr: Array<String>): Boolean {
        var result = false
        val pathsThatExist = arrayOfNulls<String>(pathArr.size)

        // build an array of path + su
        for (i in pathArr.indices) {
            pathsThatExist[i] = pathArr[i] + "su"
        }

        val rootBeerNative = RootBeerNative()

        try {
            rootBeerNative.setLogDebugMessages(true)
            if (rootBeerNative.checkForRoot(pathsThatExist) > 0) result = true
        } catch (e: UnsatisfiedLinkError) {
        }
        return result
    }
}
