/*
 * Lazily exposes a BufferedReader's lines as a Sequence; every iterator pulls from the same
 * reader, so lines consumed by one iterator are gone for the others.
 */
package unnamed

import java.io.BufferedReader
import java.util.NoSuchElementException

internal class LineSequence(private val reader: BufferedReader) : Sequence<String> {
    override fun iterator(): Iterator<String> {
        return object : Iterator<String> {
            var nextLine: String? = null
            var endReached = false

            override fun hasNext(): Boolean {
                // Reads ahead at most one line, and endReached stops further readLine calls after
                // the first null.
                if (nextLine == null && !endReached) {
                    nextLine = reader.readLine()
                    if (nextLine == null)
                        endReached = true
                }
                return nextLine != null
            }
            override fun next(): String {
                if (!hasNext())
                    throw NoSuchElementException()
                val answer = nextLine
                nextLine = null
                return answer!!
            }
        }
    }
}
