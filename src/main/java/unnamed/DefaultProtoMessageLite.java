/*
 * Lite protobuf message with one shared default instance, registered with LiteMessage when the
 * class loads. dispatch answers a numeric method code by reading or recording the initialization
 * flag, describing the schema, creating a message or builder, or returning the default.
 */
package unnamed;

public final class DefaultProtoMessageLite extends LiteMessage implements MessageContract {

    private static final DefaultProtoMessageLite DEFAULT_INSTANCE = new DefaultProtoMessageLite();

    private int bitField0;

    private Object value;

    private int valueCase = 0;

    /**
     * 2 means not yet computed; dispatch later stores 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    private FieldList fields = ProtobufListDefaults.EMPTY_LIST;

    static {
        // Static initializers run in source order, so DEFAULT_INSTANCE is already built when
        // registered.
        LiteMessage.registerDefaultInstance(DefaultProtoMessageLite.class, DEFAULT_INSTANCE);
    }

    @Override // unnamed.LiteMessage
    public final Object dispatch(
            int method,
            Object obj,
            Object obj2) {
        // Codes are shifted down by one: 1 reads the flag, 2 records it, 3 describes the schema, 4
        // creates a message, 5 a builder, 6 returns the default.
        switch (method - 1) {
            case 0:
                return Byte.valueOf(memoizedIsInitialized);
            case 1:
            default:
                // A null obj marks not initialized, anything else initialized; unknown codes also
                // land here.
                if (obj == null) {
                    memoizedIsInitialized = 0;
                    return null;
                }
                memoizedIsInitialized = 1;
                return null;
            case 3:
                return new DefaultProtoMessageLite();
            case 4:
                return new ProtoMessageLiteBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ProtoMessageLiteDefaultsTwo.class});
        }
    }

    public static DefaultProtoMessageLite getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
