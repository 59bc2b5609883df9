/*
 * Chained writer contract: each write returns the writer so calls can be strung together, and any
 * write may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface EncoderContextWriter {
    EncoderContextWriter writeString(String v) throws IOException;

    EncoderContextWriter writeBoolean(boolean v) throws IOException;
}
