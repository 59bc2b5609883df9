/*
 * Holds a timestamp, metadata, payload and result, all fixed at construction. Through DataRecord
 * it exposes only the result and the payload; the two trailing int arguments are not stored.
 */
package unnamed;

public class CompositeRecord implements DataRecord {
    public final long timestamp;
    public final RecordMetadata metadata;
    public final RecordPayload payload;
    public final RecordResult result;

    public CompositeRecord(long timestamp, RecordMetadata metadata, RecordPayload payload, RecordResult result, int i, int i1) {
        this.timestamp = timestamp;
        this.metadata = metadata;
        this.payload = payload;
        this.result = result;
    }

    @Override
    public RecordResult getResult() {
        return result;
    }

    @Override
    public RecordPayload getPayload() {
        return payload;
    }
}
