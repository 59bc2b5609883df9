/*
 * Abstract generic message base, parameterized by its own subtype and a builder type, that holds a
 * public ProtoFieldMap of unknown fields.
 */
package unnamed;

public abstract class AbstractMessage<MessageType extends AbstractMessage<MessageType, BuilderType>, BuilderType> extends GeneratedMessage2<MessageType, BuilderType> implements MessageBuilderMarker {
    public ProtoFieldMap unknownFields;

    public AbstractMessage() {
        ProtoFieldMap empty = ProtoFieldMap.EMPTY;
        throw null;
    }
}
