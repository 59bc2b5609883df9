/*
 * Protobuf lite message holding two list fields, registered with GeneratedMessageLite when the
 * class loads. dynamicMethod maps method numbers to a byte 1, a message info naming ItemMessage
 * and SimpleProtoMessage, a new message, a builder or the default instance, and null otherwise.
 */
package unnamed;

public final class DefaultMessageV2 extends
        GeneratedMessageLite
        implements MessageLiteOrBuilder {
    private static final DefaultMessageV2 DEFAULT_INSTANCE = new DefaultMessageV2();
    // field names are resolved reflectively by the protobuf runtime
    private FieldList zbe = ObjectArrayList.EMPTY;
    /**
     * Starts as the same empty list object as zbe, because zbe is initialised first.
     */
    private FieldList zbf = zbe;

    public static DefaultMessageV2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            case 6:
            default:
                return null;
            case 2:
                Object[] objects = new Object[]{"", ItemMessage.class, "", SimpleProtoMessage.class};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new DefaultMessageV2();
            case 4:
                return new DefaultMessageV2Builder();
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(DefaultMessageV2.class, DEFAULT_INSTANCE);
    }
}
