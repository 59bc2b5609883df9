/*
 * Downloads a URL into a destination file on an AsyncTask background thread and notifies a
 * listener on success. doInBackground delegates to downloadFile, which reads the whole body into
 * memory, sized by the reported content length, then writes it out. Each stage is wrapped by
 * CrashGuard, which can short-circuit to a null result. onPostExecute calls onFileReady only for a
 * true result.
 */
package unnamed

import android.os.AsyncTask
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL

class FileDownloadTask(
    private val url: String,
    private val destination: File,
    private val onSuccess: OnDownloadSuccessListener
) : AsyncTask<String, Void, Boolean?>() {

    interface OnDownloadSuccessListener {
        fun onFileReady(file: File)
    }

    private fun downloadFile(vararg params: String?): Boolean? {
        if (CrashGuard.isCrashing(this)) {
            return null
        }
        try {
            try {
                val url = url
                val u = URL(url)
                val c = u.openConnection()
                // The length comes from this connection and the bytes from a separate openStream;
                // if the server reports -1, the ByteArray allocation throws and the method returns
                // false.
                val len = c.getContentLength()

                val dis = DataInputStream(u.openStream())

                val fileData = dis.use { ByteArray(len).also { data -> it.readFully(data) } }

                val dos = DataOutputStream(FileOutputStream(destination))
                dos.use {
                    it.write(fileData)
                    it.flush()
                }

                return true

            } catch (e1: Exception) {
                // Any I/O or allocation failure becomes false, while CrashGuard paths yield null.
                return false
            }
        } catch (e: Throwable) {
            CrashGuard.handle(e, this)
            return null
        }
    }

    override fun doInBackground(vararg params: String?): Boolean? {
        if (CrashGuard.isCrashing(this)) {
            return null
        }
        try {
            return downloadFile(*params)
        } catch (e: Throwable) {
            CrashGuard.handle(e, this)
            return null
        }
    }

    override fun onPostExecute(result: Boolean?) {
        if (CrashGuard.isCrashing(this)) {
            return
        }
        try {
            // A null result throws on this line and goes to CrashGuard.handle, so the listener is
            // not called.
            val success = result!!
            if (!CrashGuard.isCrashing(this) && success) {
                try {
                    onSuccess.onFileReady(destination)
                } catch (e: Throwable) {
                    CrashGuard.handle(e, this)
                }
            }
        } catch (e: Throwable) {
            CrashGuard.handle(e, this)
        }
    }

}
