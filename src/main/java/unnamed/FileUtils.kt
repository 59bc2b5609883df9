/*
 * Copies a bundled asset into a .pdf file under external storage, creating the directories first,
 * by streaming it through a small buffer.
 */
package unnamed

import android.content.Context
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Reads in 1024-byte chunks until read returns -1, and use closes both streams even on failure. A
 * null stream throws NullPointerException on the first read, after the output file has already
 * been created empty.
 */
fun copyStreamToFile(stream: InputStream?, file: File) {
    FileOutputStream(file).use { output ->
        stream.use { input ->
            val buffer = ByteArray(1024)
            while (true) {
                val read = input!!.read(buffer)
                if (read == -1) break
                output.write(buffer, 0, read)
            }
        }
    }
}

fun copyAssetToStorage(context: Context, assetName: String, filePath: String, fileName: String?) {
    val path: String = Environment.getExternalStorageDirectory().toString() + "/" + filePath
    val exportDir = File(path)
    if (!exportDir.exists()) {
        exportDir.mkdirs()
    }
    // Example: filePath docs and fileName terms give <external storage>/docs/terms.pdf, while a
    // null fileName gives null.pdf.
    val file = File(path, "/" + fileName + ".pdf")
    copyStreamToFile(context.assets.open(assetName), file)
}
