/*
 * Message type holding a float that defaults to 0.3, with a default instance created and
 * registered once at class load.
 */
package unnamed;

public final class ThresholdMessage extends GeneratedMessageLite implements MessageOrBuilder {
    private static final ThresholdMessage DEFAULT_INSTANCE;
    // Field names are resolved reflectively from the message info.
    private int zbe;
    /**
     * Set by the field initializer, so the default instance and every new message start with 0.3
     * rather than 0.
     */
    private float zbf = 0.3f;

    static {
        ThresholdMessage thresholdMessage = new ThresholdMessage();
        DEFAULT_INSTANCE = thresholdMessage;
        GeneratedMessageLite.registerDefaultInstance(ThresholdMessage.class, thresholdMessage);
    }

    @Override
    public final Object dynamicMethod(int i, Object arg, Object extra) {
        // Dispatches on i - 1: i of 1 returns byte 1, 3 the RawMessageInfo, 4 a new message, 5 a
        // new ThresholdMessageBuilder, 6 the default instance, and any other value null.
        switch (i - 1) {
            case 0:
                break;
            case 2:
                Object[] objects = {"", ""};
                return new RawMessageInfo(ThresholdMessage.DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ThresholdMessage();
            case 4:
                return new ThresholdMessageBuilder();
            case 5:
                return ThresholdMessage.DEFAULT_INSTANCE;
            default:
                return null;
        }
        return (byte) 1;
    }

    public static ThresholdMessage getDefaultInstance() {
        return ThresholdMessage.DEFAULT_INSTANCE;
    }
}
