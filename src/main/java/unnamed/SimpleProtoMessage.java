/*
 * A lite protobuf message with three int fields. The static block registers its default instance
 * at class load. dynamicMethod answers the runtime's numbered requests with the initialized flag,
 * the schema info, a new instance, a builder or the shared default.
 */
package unnamed;

public final class SimpleProtoMessage extends ProtoLiteMessage implements MessageView {
    private static final SimpleProtoMessage DEFAULT_INSTANCE = new SimpleProtoMessage();
    // Field names are resolved reflectively through the schema info.
    private int zbe;
    private int zbf;
    private int zbg;

    static {
        ProtoLiteMessage.registerDefaultInstance(SimpleProtoMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The op code is one-based. For example, i = 1 gives case 0 and returns the byte 1. An i
        // of 2, or any i above 6, returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new SimpleProtoMessage();
            case 4:
                return new SimpleProtoMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static SimpleProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
