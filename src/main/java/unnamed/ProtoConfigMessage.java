/*
 * Holds four float values and a bit field, with a shared default instance created once in the
 * static block and passed to GeneratedMessageLite.k. m dispatches on i minus 1: 0 returns the
 * memoized flag, 2 a RawMessageInfo for the default instance, 3 a new message, 4 a new
 * MessageBuilder, and 5 the default instance.
 */
package unnamed;

public final class ProtoConfigMessage extends GeneratedMessageLite implements ProtoConfigMessageOrBuilder {
    private static final ProtoConfigMessage DEFAULT_INSTANCE;
    private int bitField0;
    private float floatValue1;
    private float floatValue2;
    private float floatValue3;
    private float floatValue4;
    private byte memoizedIsInitialized = 2;

    static {
        ProtoConfigMessage protoConfigMessage = new ProtoConfigMessage();
        DEFAULT_INSTANCE = protoConfigMessage;
        GeneratedMessageLite.k(ProtoConfigMessage.class, protoConfigMessage);
    }

    public static ProtoConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object m(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                Object[] objArr = {"", "", "", "", ""};
                ProtoConfigMessage protoConfigMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(protoConfigMessage, "", objArr);
            case 3:
                return new ProtoConfigMessage();
            case 4:
                return new MessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Every other value stores 0 or 1, depending on whether obj is null, and returns
                // null.
                this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                return null;
        }
    }
}
