/*
 * Lite protobuf message with six int fields. A single default instance is created and registered
 * when the class loads, and dispatch answers the runtime's requests by code.
 */
package unnamed;

public final class SixFieldProtoMessage extends GeneratedMessageLite implements MessageOrBuilder {
    private static final SixFieldProtoMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int bitField1;
    private int bitField2;
    private int bitField3;
    private int bitField4;
    private int bitField5;

    @Override
    public final Object dispatch(int method, Object arg1, Object arg2) {
        // Code 1 returns byte 1. Code 3 returns message info built from the default instance with
        // a six-entry object array. Codes 4, 5 and 6 return a new message, a new builder and the
        // shared default. Any other code returns null.
        switch (method) {
            case 1:
                return Byte.valueOf((byte) 1);
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            case 4:
                return new SixFieldProtoMessage();
            case 5:
                return new SixFieldProtoMessageBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static SixFieldProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // DEFAULT_INSTANCE is assigned before registration, so getDefaultInstance and code 6 never
        // see null once the class has loaded.
        SixFieldProtoMessage defaultInstance = new SixFieldProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SixFieldProtoMessage.class, defaultInstance);
    }
}
