/*
 * Holds protocol-buffer field values keyed by field descriptor in a sorted array map, and checks
 * each value against the descriptor's Java type before storing it. setField performs the check and
 * the store. clone rebuilds a copy through setField, walking the array entries first and then the
 * overflow entries. The shared EMPTY instance uses a zero-capacity backing map that is made
 * immutable at construction. Equality and hashing depend only on the backing map.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzjd;
import com.google.android.gms.internal.measurement.zzmx;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ProtoFieldMap<T extends ProtoFieldDescriptor<T>> {
    /**
     * Built by the boolean constructor, so its backing map is frozen from the start.
     */
    public static final ProtoFieldMap EMPTY = new ProtoFieldMap(true);
    public final SortedFieldArrayMap<T, Object> fields;
    public boolean isImmutable;
    public boolean hasLazyField;

    public ProtoFieldMap() {
        // Passes 16 to the backing map. clone reads both its array entries and its
        // overflowEntries, so fields may sit in either part.
        this.fields = new ArraySmallSortedMap(16);
    }

    /**
     * Whatever value the flag has, this builds a zero-capacity map, freezes it and marks the
     * instance immutable.
     */
    public ProtoFieldMap(boolean b) {
        this.fields = new ArraySmallSortedMap(0);
        if (!this.isImmutable) {
            ((ArraySmallSortedMap) this.fields).makeImmutable();
            this.isImmutable = true;
        }
        if (!this.isImmutable) {
            ((ArraySmallSortedMap) this.fields).makeImmutable();
            this.isImmutable = true;
        }
    }

    /**
     * Throws IllegalArgumentException unless object matches the field's Java type. A null object
     * fails earlier, with NullPointerException from requireNonNull.
     */
    public static final void verifyType(final ProtoFieldDescriptor field, final Object object) {
        final zzmx fieldType = field.getFieldType();
        Charset UTF_8 = Utf8Utils.UTF_8;
        Objects.requireNonNull(object);

        // Cases follow the declaration order of the field's Java type
        boolean correct = switch (fieldType.zza().ordinal()) {
            case 0 -> object instanceof Integer;
            case 1 -> object instanceof Long;
            case 2 -> object instanceof Float;
            case 3 -> object instanceof Double;
            case 4 -> object instanceof Boolean;
            case 5 -> object instanceof String;
            // Case 6 accepts two representations, zzjd or a raw byte array. Case 8 likewise
            // accepts either a message value or a lazy field value.
            case 6 -> object instanceof zzjd || object instanceof byte[];
            case 7 -> object instanceof Integer;
            case 8 -> object instanceof MessageLiteValue || object instanceof LazyFieldValue;
            // Any ordinal not listed is rejected, so such a field type always ends in the
            // exception below.
            default -> false;
        };

        if (correct) {
            return;
        }

        // The message names the field number, the field's Java type and the class of the rejected
        // value, to help trace which field was misused.
        throw new IllegalArgumentException(String.format("Wrong object type used with protocol message reflection.\nField number: %d, field java type: %s, value type: %s\n",
                field.getFieldNumber(), field.getFieldType().zza(), object.getClass().getName()));
    }

    /**
     * For a repeated field, value must be a List. Its elements are copied into a fresh ArrayList
     * and each one is checked, so a null or mistyped element throws and later changes to the
     * caller's list don't reach this map.
     */
    public final void setField(final T descriptor, Object value) {
        if (descriptor.isRepeated()) {
            if (!(value instanceof List)) {
                throw new IllegalArgumentException("Wrong object type used with protocol message reflection.");
            }

            final ArrayList<Object> valueList = new ArrayList<>();
            valueList.addAll((List) value);

            int valueLength = valueList.size();
            for(int index = 0; index < valueLength; ++index) {
                final Object entry = valueList.get(index);
                verifyType(descriptor, entry);
            }

            // The checked copy, not the caller's list, is what gets stored.
            value = valueList;
        } else {
            verifyType(descriptor, value);
        }

        this.fields.put(descriptor, value);
    }

    @Override
    public final Object clone() {
        // Uses the default constructor, so the copy is mutable even when this map is EMPTY. Values
        // pass through setField again, which gives repeated fields fresh lists but shares the
        // element objects.
        final ProtoFieldMap clone = new ProtoFieldMap();

        for (int i = 0; i < this.fields.getArrayEntryCount(); ++i) {
            Map.Entry<T, Object> field = this.fields.getArrayEntryAt(i);
            clone.setField((ProtoFieldDescriptor) field.getKey(), field.getValue());
        }

        final SortedFieldArrayMap<T, Object> fields = this.fields;
        // An empty overflow map is replaced by a shared empty iterable instead of asking for its
        // entry set.
        for(Map.Entry field : fields.overflowEntries.isEmpty() ? EmptyEntries.ITERABLE : fields.overflowEntries.entrySet()) {
            clone.setField((ProtoFieldDescriptor) field.getKey(), field.getValue());
        }

        // Copied directly because setField never sets this flag.
        clone.hasLazyField = this.hasLazyField;
        return clone;
    }

    /**
     * isImmutable and hasLazyField play no part in equality, which keeps equals consistent with
     * hashCode.
     */
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof ProtoFieldMap)) {
            return false;
        }

        final ProtoFieldMap map = (ProtoFieldMap) object;
        return this.fields.equals(map.fields);
    }

    public int hashCode() {
        return this.fields.hashCode();
    }
}
