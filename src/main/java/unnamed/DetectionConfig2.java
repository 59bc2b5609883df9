/*
 * Protobuf-lite message type with one shared default instance, registered when the class loads,
 * whose dispatch answers the runtime's numbered requests.
 */
package unnamed;

public final class DetectionConfig2 extends GeneratedMessageLite implements MessageOrBuilder {
    private static final DetectionConfig2 DEFAULT_INSTANCE;
    private int zbe;
    private float zbf = 0.01F;

    @Override
    public final Object dispatch(int methodToInvoke, Object arg0, Object arg1) {
        // The switch is on methodToInvoke minus one: 1 returns byte 1, 3 a MessageSchema over the
        // default instance, 4 a new message, 5 a new builder, 6 the default instance, and 2 or
        // anything else returns null.
        switch(methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fieldInfo = new Object[]{"", ""};
                return new MessageSchema(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new DetectionConfig2();
            case 4:
                return new DetectionConfig2Builder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static DetectionConfig2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        DetectionConfig2 instance = new DetectionConfig2();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(DetectionConfig2.class, instance);
    }
}
