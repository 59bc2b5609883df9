/*
 * Deletes each given file in turn, ignores the delete() results and hands any Throwable to w32.a.
 */
package unnamed

import java.io.File

internal class FileDeleteRunnable(private val files: Array<File>) : Runnable {
    override fun run() {
        if (w32.b(this)) {
            return
        }
        try {
            for (file in files) {
                file.delete()
            }
        } catch (e: Throwable) {
            w32.a(e, this)
        }
    }

}
