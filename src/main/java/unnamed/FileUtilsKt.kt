/*
 * File helpers that read text in a chosen charset and write bytes, closing their streams.
 */
package unnamed

import java.io.File
import java.nio.charset.Charset

inline fun File.readText(
    charset: Charset
): String {
    return this.inputStream().reader(charset).use { it.readText() }
}

inline fun File.writeBytes(array: ByteArray) {
    this.outputStream().use {
        it.write(array)
    }
}
