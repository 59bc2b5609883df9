/*
 * Defines a protocol message with an int, a long and a float field, plus one shared default
 * instance that is registered with the base class when the class loads.
 */
package unnamed;

final public class DetectionConfig extends ProtoMessageBase implements ProtoMessageOrBuilder {
    private int zbe;
    private long zbf;
    private float zbg;


    public static DetectionConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final DetectionConfig DEFAULT_INSTANCE;

    @Override
    public final Object dispatchMethod(int methodToInvoke, Object arg0, Object arg1) {
        // The code is shifted down by one, so 1 returns the byte 1, 3 the message info, 4 a new
        // message, 5 a new builder and 6 the default instance; 2 and any other code return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fieldInfo = new Object[]{"", "", ""};
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new DetectionConfig();
            case 4:
                return new DetectionConfigBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        DetectionConfig instance = new DetectionConfig();
        DEFAULT_INSTANCE = instance;
        registerDefaultInstance(DetectionConfig.class, instance);
    }

}
