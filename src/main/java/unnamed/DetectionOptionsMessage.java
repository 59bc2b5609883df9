/*
 * Lite protocol-buffer message holding a count and a text value, registered with
 * GeneratedMessageLite through its static default instance.
 */
package unnamed;

public final class DetectionOptionsMessage extends GeneratedMessageLite implements MessageOrBuilder {
    private static final DetectionOptionsMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int count;
    private String text = "";

    static {
        // Created during class initialization, so the instance exists before getDefaultInstance
        // can be called.
        DetectionOptionsMessage detectionOptionsMessage = new DetectionOptionsMessage();
        DEFAULT_INSTANCE = detectionOptionsMessage;
        GeneratedMessageLite.registerDefaultInstance(DetectionOptionsMessage.class, detectionOptionsMessage);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // Request codes are shifted down by one. Code 1 returns byte 1, 4 a new empty message, 5 a
        // new DetectionOptionsMessageBuilder and 6 the shared default instance; 2 and unlisted
        // codes return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new DetectionOptionsMessage();
            case 4:
                return new DetectionOptionsMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static DetectionOptionsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
