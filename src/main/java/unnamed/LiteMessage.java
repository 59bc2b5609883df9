/*
 * Lite protocol-buffer message holding a count, a flag and a ratio. The runtime calls
 * dynamicMethod with an operation code, and each code returns the object it needs.
 */
package unnamed;

public final class LiteMessage extends GeneratedMessageLite implements LiteMessageOrBuilder {
    private static final LiteMessage DEFAULT_INSTANCE;
    private int count;
    private boolean flag;
    private float ratio;

    @Override
    public final Object dynamicMethod(int i, Object arg2, Object arg3) {
        // Shifts to zero-based codes. Input 1 returns the constant byte 1, inputs 3 to 6 return
        // message info, a new instance, a builder or the shared default, and input 2 or any other
        // input returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(LiteMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new LiteMessage();
            case 4:
                return new LiteMessageBuilder();
            case 5:
                return LiteMessage.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }


    public static LiteMessage getDefaultInstance() {
        return LiteMessage.DEFAULT_INSTANCE;
    }

    static {
        // The default instance must exist before registration, so the runtime can look it up by
        // class.
        DEFAULT_INSTANCE = new LiteMessage();
        GeneratedMessageLite.registerDefaultInstance(LiteMessage.class, LiteMessage.DEFAULT_INSTANCE);
    }
}
