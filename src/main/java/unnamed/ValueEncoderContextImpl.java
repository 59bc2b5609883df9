/*
 * Writes exactly one value for the field in objectContext through a MessageEncoder, passing along
 * the inline setting. Both fields are public and read at write time, so they must hold the
 * intended field and mode before a write.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

public final class ValueEncoderContextImpl implements EncoderContextWriter {
    public FieldInfo objectContext;
    public final MessageEncoder objectEncoder;
    /**
     * Set by the first write and never cleared in this class, so any second write on the instance
     * throws EncodingException.
     */
    public boolean valueEncoded = false;
    public boolean inline = false;

    public ValueEncoderContextImpl(final MessageEncoder encoder) {
        this.objectEncoder = encoder;
    }

    @Override
    public final EncoderContextWriter writeString(final String s) throws IOException {
        if (this.valueEncoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.valueEncoded = true;
        this.objectEncoder.encodeString(this.objectContext, s, this.inline);
        return this;
    }

    @Override
    public final EncoderContextWriter writeBoolean(final boolean z) throws IOException {
        if (this.valueEncoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.valueEncoded = true;
        // Booleans are written as integers: true as 1 and false as 0.
        this.objectEncoder.encodeInt(this.objectContext, z ? 1 : 0, this.inline);
        return this;
    }
}
