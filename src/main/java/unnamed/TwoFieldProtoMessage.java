/*
 * Lite protobuf message with two int fields. A single default instance is built and registered at
 * class load, and dispatch returns objects for the codes the runtime requests.
 */
package unnamed;

public final class TwoFieldProtoMessage extends GeneratedMessageLite implements MessageOrBuilder {
    private static final TwoFieldProtoMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int bitField1;

    @Override
    public final Object dispatch(int method, Object arg1, Object arg2) {
        // Code 1 returns byte 1; code 3 builds message info from the default instance with a
        // two-entry object array; codes 4, 5 and 6 give a new message, a new builder and the
        // shared default; other codes give null.
        switch (method) {
            case 1:
                return Byte.valueOf((byte) 1);
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 4:
                return new TwoFieldProtoMessage();
            case 5:
                return new TwoFieldProtoMessageBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static TwoFieldProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // Assigning DEFAULT_INSTANCE before registering ensures that the shared default is already
        // set when the class is registered.
        TwoFieldProtoMessage defaultInstance = new TwoFieldProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(TwoFieldProtoMessage.class, defaultInstance);
    }
}
