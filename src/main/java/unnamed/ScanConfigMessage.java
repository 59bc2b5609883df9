/*
 * Lite protobuf message with four int fields and a presence bit field, registered as its class's
 * default instance when the class loads.
 */
package unnamed;

public final class ScanConfigMessage extends GeneratedMessageLite implements MessageOrBuilder {
    private static final ScanConfigMessage defaultInstance = new ScanConfigMessage();
    private int bitField0;
    private int primaryValue;
    private int secondaryValue;
    /**
     * threshold and scale start at 1 rather than 0, so the default instance holds 1 for both.
     */
    private int threshold = 1;
    private int scale = 1;

    static {
        GeneratedMessageLite.registerDefaultInstance(ScanConfigMessage.class, defaultInstance);
    }

    @Override
    public final Object dispatchMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                Object[] fieldInfo = new Object[]{"", "", "", "", ""};
                return new RawMessageInfo(defaultInstance, "", fieldInfo);
            case 4:
                return new ScanConfigMessage();
            case 5:
                return new ScanConfigMessageBuilder();
            case 6:
                return defaultInstance;
            default:
                return null;
        }
    }

    public static ScanConfigMessage getDefaultInstance() {
        return defaultInstance;
    }
}
