/*
 * A protobuf-lite message with a bit field and four message-typed fields. Its shared
 * DEFAULT_INSTANCE is created and registered in the static block. dynamicMethod switches on n
 * minus one. The cases are: 4 returns a new ResultMessageBuilder, 3 a new ResultMessage, and 2 a
 * RawMessageInfo built on the default instance. 0 returns the byte 1, 5 returns the default
 * instance, and any other value returns null.
 */
package unnamed;

public final class ResultMessage extends GeneratedMessageLite implements MessageOrBuilder
{
    private int bitField;

    public static ResultMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    
    static {
        GeneratedMessageLite.registerDefaultInstance(ResultMessage.class, DEFAULT_INSTANCE = new ResultMessage());
    }

    private ThresholdProtoMessage state;
    private ResultConfig config;
    private ResultPart second;
    private ResultPart first;
    @Override
    public final Object dynamicMethod(final int n, final Object o, final Object o2) {
        switch (n - 1) {
            default: {
                return null;
            }
            case 4: {
                return new ResultMessageBuilder();
            }
            case 3: {
                return new ResultMessage();
            }
            case 2: {
                final Object[] array = { "", "", "", "", "" };
                return new RawMessageInfo(ResultMessage.DEFAULT_INSTANCE, "", array);
            }
            case 0: {
                return (byte)1;
            }
            case 5: {
                return ResultMessage.DEFAULT_INSTANCE;
            }
        }
    }
    
    private static final ResultMessage DEFAULT_INSTANCE;
}
