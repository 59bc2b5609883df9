/*
 * Connects an unknown-field container to a generic schema. It reads and replaces a message's
 * unknownFields, stores long values under shifted keys, and merges two sets by joining their
 * arrays. It also computes a cached encoded size in which each entry is costed as an item holding
 * a type id and a length-prefixed payload.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzjd;

import java.util.Arrays;

public final class UnknownFieldSetSchema extends SchemaBase {

    @Override
    public final int getSerializedSize(Object message) {
        UnknownFieldSet unknownFieldSet = (UnknownFieldSet) message;
        // -1 marks a size that has not been computed yet; any other value is returned straight
        // from the cache.
        int size = unknownFieldSet.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // every entry is sized as a message-set item
        for (int index = 0; index < unknownFieldSet.count; index++) {
            int tag = unknownFieldSet.tags[index];
            zzjd payload = (zzjd) unknownFieldSet.objects[index];
            int itemTagSize = CodedOutputStream.computeUInt32SizeNoTag(8);
            int payloadSize = payload.g();
            int typeIdTagSize = CodedOutputStream.computeUInt32SizeNoTag(16);
            // Assuming the usual varint sizing, the tags 8, 16 and 24 take one byte each. The
            // header is then the varint width of tag >>> 3, plus one, plus the 8 tag counted
            // twice; for tag >>> 3 of 200 that gives 2 + 1 + 2 = 5.
            int headerSize = CodedOutputStream.computeUInt32SizeNoTag(tag >>> 3) + typeIdTagSize + (itemTagSize + itemTagSize);
            int payloadTagSize = CodedOutputStream.computeUInt32SizeNoTag(24);
            // A 10-byte payload under a one-byte type id adds 1 + 10 + 1 + 4 = 16.
            size += CodedOutputStream.computeUInt32SizeNoTag(payloadSize) + payloadSize + payloadTagSize + headerSize;
        }
        unknownFieldSet.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeUnknownFields(Object message, FieldWriter fieldWriter) {
        ((UnknownFieldSet) message).writeTo(fieldWriter);
    }

    @Override
    public final void setUnknownFields(Object message, Object unknownFields) {
        ((GeneratedMessage2) message).unknownFields = (UnknownFieldSet) unknownFields;
    }

    @Override
    public final Object getUnknownFields(Object message) {
        return ((GeneratedMessage2) message).unknownFields;
    }

    @Override
    public final int getFieldCount(Object unknownFields) {
        return ((UnknownFieldSet) unknownFields).getSerializedSize();
    }

    @Override
    public final void addLongField(Object unknownFields, int fieldNumber, long value) {
        // The key is fieldNumber shifted left by three, with the low three bits zero; field 5, for
        // example, becomes key 40.
        Long boxedValue = Long.valueOf(value);
        ((UnknownFieldSet) unknownFields).storeField(fieldNumber << 3, boxedValue);
    }

    @Override
    public final Object newUnknownFields() {
        return UnknownFieldSet.newInstance();
    }

    @Override
    public final Object mergeUnknownFields(Object message, Object other) {
        UnknownFieldSet first = (UnknownFieldSet) message;
        UnknownFieldSet second = (UnknownFieldSet) other;
        // Merging the default instance returns the first set itself. Otherwise a new mutable set
        // holds the first set's entries followed by the second's, with copyOf padding to the
        // combined count before arraycopy fills the tail.
        if (second.equals(UnknownFieldSet.DEFAULT_INSTANCE)) {
            return first;
        } else {
            int count = first.count + second.count;
            int[] tags = Arrays.copyOf(first.tags, count);
            System.arraycopy(second.tags, 0, tags, first.count, second.count);
            Object[] objects = Arrays.copyOf(first.objects, count);
            System.arraycopy(second.objects, 0, objects, first.count, second.count);
            return new UnknownFieldSet(count, tags, objects, true);
        }
    }

    @Override
    public final void discardUnknownFields(Object message) {
        ((GeneratedMessage2) message).unknownFields.isMutable = false;
    }
}
