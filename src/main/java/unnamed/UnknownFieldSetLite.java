/*
 * Stores protobuf fields as parallel tags and values arrays plus a count, and computes their wire
 * size and writes them out according to each tag's wire type. A tag packs the field number above
 * its low three bits and the wire type in them: 0 is a varint held as Long, 1 is fixed64 as Long,
 * 2 is length-delimited as zbxq, 3 is a nested group held as another UnknownFieldSetLite, and 5 is
 * fixed32 as Integer; any other type throws. addField appends only while mutable is set.
 * getSerializedSize caches its total in memoizedSerializedSize.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbxq;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbze;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbzf;

import java.util.Arrays;

public final class UnknownFieldSetLite {
    /**
     * EMPTY has zero capacity and mutable false, so addField on it throws
     * UnsupportedOperationException.
     */
    public static final UnknownFieldSetLite EMPTY = new UnknownFieldSetLite(0, new int[0], new Object[0], false);
    public int count;
    /**
     * -1 marks the size as not yet computed, since any real size is zero or more.
     */
    public int memoizedSerializedSize = -1;
    public boolean mutable;
    public int[] tags;
    public Object[] values;

    /**
     * A new mutable set starts with room for 8 fields, the same as newInstance.
     */
    public UnknownFieldSetLite() {
        this(0, new int[8], new Object[8], true);
    }

    public static UnknownFieldSetLite newInstance() {
        return new UnknownFieldSetLite(0, new int[8], new Object[8], true);
    }

    public final int getSerializedSize() {
        int serializedSize;
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int accum = 0;
        for (int i = 0; i < this.count; i++) {
            int tag = this.tags[i];
            // For example, tag 26 (binary 11010) gives field number 3 and wire type 2.
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            if (wireType != 0) {
                if (wireType == 1) {
                    ((Long) this.values[i]).longValue();
                    // A fixed64 value always takes 8 bytes after the tag, whatever the number, so
                    // the value itself is not needed.
                    serializedSize = CodedSize.varintSize(fieldNumber << 3) + 8;
                } else if (wireType == 2) {
                    zbxq value = (zbxq) this.values[i];
                    int tagSize = CodedSize.varintSize(fieldNumber << 3);
                    int size = value.g();
                    // A length-delimited field costs the tag, then the length as a varint, then
                    // the bytes. For example, 300 bytes in field 1 costs 1 + 2 + 300 = 303.
                    serializedSize = tagSize + CodedSize.varintSize(size) + size;
                } else if (wireType != 3) {
                    if (wireType == 5) {
                        ((Integer) this.values[i]).intValue();
                        // A fixed32 value always takes 4 bytes after the tag.
                        serializedSize = CodedSize.varintSize(fieldNumber << 3) + 4;
                    } else {
                        int marker = zbzf.a;
                        throw new IllegalStateException(new zbze());
                    }
                } else {
                    int groupTagSize = CodedSize.fieldNumberSize(fieldNumber);
                    // A group is framed by a start tag and an end tag of equal size, which is why
                    // groupTagSize is counted twice, plus the nested set's own size.
                    serializedSize = groupTagSize + groupTagSize + ((UnknownFieldSetLite) this.values[i]).getSerializedSize();
                }
            } else {
                long varintValue = ((Long) this.values[i]).longValue();
                serializedSize = CodedSize.varintSize(fieldNumber << 3) + CodedSize.int64Size(varintValue);
            }
            accum += serializedSize;
        }
        // The cached total lets later calls return at once without walking the fields.
        this.memoizedSerializedSize = accum;
        return accum;
    }

    public final void addField(int unsignedVarintEncodedFieldTag, Object element) {
        if (this.mutable) {
            int currentCount = this.count;
            int[] currentTags = this.tags;
            if (currentCount == currentTags.length) {
                // Small sets grow by 8 slots, larger ones by half their size
                int newCapacity = currentCount + (currentCount < 4 ? 8 : currentCount >> 1);
                // Both arrays grow to the same capacity so that tags and values stay
                // index-aligned. For example, a full set of 8 grows to 8 + 4 = 12, and one of 2
                // grows to 2 + 8 = 10.
                this.tags = Arrays.copyOf(currentTags, newCapacity);
                this.values = Arrays.copyOf(this.values, newCapacity);
            }
            int index = this.count;
            int[] grownTags = this.tags;
            int newCount = index + 1;
            this.count = newCount;
            grownTags[index] = unsignedVarintEncodedFieldTag;
            this.values[index] = element;
            return;
        }
        // Immutable sets, EMPTY among them, reject additions.
        throw new UnsupportedOperationException();
    }

    public final void writeTo(UnknownFieldWriter writer) {
        if (this.count != 0) {
            for (int i = 0; i < this.count; i++) {
                int tag = this.tags[i];
                Object value = this.values[i];
                int fieldNumber = tag >>> 3;
                int wireType = tag & 7;
                if (wireType != 0) {
                    if (wireType == 1) {
                        long longValue = ((Long) value).longValue();
                        ((CodedWriter) writer).output.writeFixed64(fieldNumber, longValue);
                    } else if (wireType == 2) {
                        zbxq bytesValue = (zbxq) value;
                        ((CodedWriter) writer).output.writeBytes(fieldNumber, bytesValue);
                    } else if (wireType != 3) {
                        if (wireType == 5) {
                            int intValue = ((Integer) value).intValue();
                            ((CodedWriter) writer).output.writeFixed32(fieldNumber, intValue);
                        } else {
                            int marker = zbzf.a;
                            throw new RuntimeException(new zbze());
                        }
                    } else {
                        CodedWriter codedWriter = (CodedWriter) writer;
                        // The nested fields are framed by a start-group tag (wire type 3) and an
                        // end-group tag (wire type 4) with the same field number, and the nested
                        // set writes itself recursively in between.
                        codedWriter.output.writeTag(fieldNumber, 3);
                        ((UnknownFieldSetLite) value).writeTo(writer);
                        codedWriter.output.writeTag(fieldNumber, 4);
                    }
                } else {
                    long varintValue = ((Long) value).longValue();
                    ((CodedWriter) writer).output.writeUInt64(fieldNumber, varintValue);
                }
            }
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || !(object instanceof UnknownFieldSetLite)) {
            return false;
        }
        UnknownFieldSetLite other = (UnknownFieldSetLite) object;
        int ownCount = this.count;
        // Sets with different counts differ. Otherwise tags are compared first, then values by
        // equals, over the first count slots only, so spare capacity never affects the result.
        if (ownCount == other.count) {
            int[] ownTags = this.tags;
            int[] otherTags = other.tags;
            for (int i = 0; i < ownCount; i++) {
                if (ownTags[i] != otherTags[i]) {
                    return false;
                }
            }
            Object[] ownValues = this.values;
            Object[] otherValues = other.values;
            int valueCount = this.count;
            for (int i = 0; i < valueCount; i++) {
                if (!ownValues[i].equals(otherValues[i])) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int currentCount = this.count;
        // For example, an empty set gives (0 + 527) * 31 = 16337, then (16337 + 17) * 31 + 17 =
        // 506991.
        int hashCode = (currentCount + 527) * 31;
        int tagsHash = 17;
        for (int i = 0; i < currentCount; i++) {
            tagsHash = (tagsHash * 31) + this.tags[i];
        }
        int combined = (hashCode + tagsHash) * 31;
        int valuesHash = 17;
        for (int i = 0; i < this.count; i++) {
            valuesHash = (valuesHash * 31) + this.values[i].hashCode();
        }
        return combined + valuesHash;
    }

    /**
     * Uses the given arrays as they are. count must not exceed their length, and both arrays must
     * be indexed alike.
     */
    public UnknownFieldSetLite(int count, int[] tags, Object[] values, boolean isMutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = isMutable;
    }
}
