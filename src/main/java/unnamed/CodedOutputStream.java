/*
 * Protocol-buffer wire-size helpers plus the abstract write operations that subclasses implement.
 * Each size helper works out a varint length from bit masks. Length-prefixed values (bytes,
 * strings, nested messages) add the varint size of their length to the payload length. Message
 * sizes are memoized on the message, and the schema is asked only when no size is cached yet.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzjd;
import com.google.android.gms.internal.measurement.zzmv;

import java.util.logging.Logger;

public abstract class CodedOutputStream extends ByteOutput {
    public static final Logger logger = Logger.getLogger(CodedOutputStream.class.getName());
    /**
     * Read once at class load; later changes to UnsafeUtil are not seen.
     */
    public static final boolean unsafeEnabled = UnsafeUtil.hasUnsafeArrayOperations;
    public FieldWriter writer;

    public static int computeBytesSize(zzjd bytes) {
        int length = bytes.g();
        // A 200-byte payload needs a 2-byte length varint, giving 202.
        return length + computeVarintSize(length);
    }

    public static int computeMessageSize(MessageLiteValue messageLiteValue, MessageSchema messageSchema) {
        AbstractMessageLite message = (AbstractMessageLite) messageLiteValue;
        int size = message.getMemoizedSerializedSize();
        // -1 means no size is cached yet; the schema computes it once and the result is stored so
        // later calls skip the work. A 300-byte message gives 300 + 2 = 302.
        if (size == -1) {
            size = messageSchema.computeSerializedSize(message);
            message.setMemoizedSerializedSize(size);
        }
        return size + computeVarintSize(size);
    }

    @Deprecated
    public static int computeGroupSize(int i, MessageLiteValue messageLiteValue, MessageSchema messageSchema) {
        int computeVarintSize = computeVarintSize(i << 3);
        // The tag size is counted twice, once for the opening tag and once for the closing tag,
        // and the body is added with no length prefix. For field 1: 1 << 3 = 8 takes 1 byte,
        // doubled to 2.
        computeVarintSize += computeVarintSize;
        AbstractMessageLite message = (AbstractMessageLite) messageLiteValue;
        int size = message.getMemoizedSerializedSize();
        if (size == -1) {
            size = messageSchema.computeSerializedSize(message);
            message.setMemoizedSerializedSize(size);
        }
        return computeVarintSize + size;
    }

    public static int computeInt32SizeNoTag(int i) {
        if (i >= 0) {
            return computeVarintSize(i);
        }
        // Negative values take the fixed 10 bytes that a sign-extended 64-bit varint needs.
        return 10;
    }

    public static int computeStringSize(String str) {
        int length;
        try {
            length = Utf8.encodedLength(str);
        } catch (zzmv unused) {
            // If encodedLength rejects the string with zzmv, the size falls back to the length of
            // the platform's UTF-8 encoding of it.
            length = str.getBytes(Utf8Utils.UTF_8).length;
        }
        return length + computeVarintSize(length);
    }

    public static int computeTagSize(int i) {
        // The field number is shifted left three bits before sizing, so field 16 becomes 128 and
        // needs 2 bytes.
        return computeVarintSize(i << 3);
    }

    public static int computeVarint64Size(long j) {
        if ((-128L & j) == 0) {
            return 1;
        }
        // All negative longs have the top bit set, so they always take the maximum 10 bytes.
        if (j < 0) {
            return 10;
        }
        int i;
        // Binary narrowing: if any bit at position 35 or above is set, drop 28 bits and start at
        // 6; otherwise start at 2. Then add 2 for bits at 21 or above, and finally 1 more for bits
        // at 14 or above. For 300 this gives 2; for 2^35 the shift leaves 128 and gives 6.
        if ((-34359738368L & j) != 0) {
            j >>>= 28;
            i = 6;
        } else {
            i = 2;
        }
        if ((-2097152L & j) != 0) {
            i += 2;
            j >>>= 14;
        }
        return (j & -16384L) != 0 ? i + 1 : i;
    }

    public static int computeVarintSize(int i) {
        // Each mask tests for bits beyond 7, 14, 21 and 28, one per extra varint byte, so 16384
        // gives 3. A negative int reaches the last test and gives 5.
        if ((i & (-128)) == 0) {
            return 1;
        }
        if ((i & (-16384)) == 0) {
            return 2;
        }
        if (((-2097152) & i) == 0) {
            return 3;
        }
        return (i & (-268435456)) == 0 ? 4 : 5;
    }

    public abstract void writeBool(int i, boolean z);

    public abstract void writeByteNoTag(byte b);

    public abstract void writeBytes(int i, zzjd bytes);

    public abstract void writeFixed32(int i, int i2);

    public abstract void writeFixed32NoTag(int i);

    public abstract void writeFixed64(int i, long j);

    public abstract void writeFixed64NoTag(long j);

    public abstract void writeInt32(int i, int i2);

    public abstract void writeInt32NoTag(int i);

    public abstract void writeTag(int i, int i2);

    public abstract void writeString(int i, String str);

    public abstract void writeUInt32(int i, int i2);

    public abstract void writeUInt32NoTag(int i);

    public abstract void writeUInt64(int i, long j);

    public abstract void writeUInt64NoTag(long j);

    public CodedOutputStream() {
    }

    public CodedOutputStream(CodedOutputMarker marker) {
    }
}
