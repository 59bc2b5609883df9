/*
 * A protobuf-lite message with a bit field, a string value and a boolean flag. Its shared
 * DEFAULT_INSTANCE is created and registered in the static block. dynamicMethod switches on n
 * minus one. The cases are: 4 returns a new StringMessageBuilder, 3 a new StringMessage, and 2 a
 * RawMessageInfo built on the default instance. 0 returns the byte 1, 5 returns the default
 * instance, and any other value returns null.
 */
package unnamed;

public final class StringMessage extends
        GeneratedMessageLite implements MessageOrBuilder {


    public static StringMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(StringMessage.class, DEFAULT_INSTANCE = new StringMessage());
    }

    private int bitField;
    private String value = "";
    private boolean flag;
    @Override
    public final Object dynamicMethod(final int n, final Object o, final Object o2) {
        switch (n - 1) {
            default: {
                return null;
            }
            case 4: {
                return new StringMessageBuilder();
            }
            case 3: {
                return new StringMessage();
            }
            case 2: {
                final Object[] array = { "", "", "" };
                return new RawMessageInfo(StringMessage.DEFAULT_INSTANCE, "", array);
            }
            case 0: {
                return (byte)1;
            }
            case 5: {
                return StringMessage.DEFAULT_INSTANCE;
            }
        }
    }
    
    private static final StringMessage DEFAULT_INSTANCE;
}
