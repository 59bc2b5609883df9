/*
 * Per-message-type operations the protobuf runtime relies on. CodedOutputStream calls
 * computeSerializedSize whenever a message's memoized size is -1.
 */
package unnamed;

public interface MessageSchema<T> {
    int hashCode(T message);

    boolean isInitialized(T message);

    int computeSerializedSize(T message);

    void writeTo(T message, FieldWriter fieldWriter);

    void mergeFrom(T message, T other);

    void makeImmutable(T message);

    void mergeFromBytes(T message, byte[] data, int position, int limit, ParseRegisters registers);

    boolean equals(T message, T other);

    T newInstance();
}
