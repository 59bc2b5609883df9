/*
 * Defines a protocol message with two int and two float fields and a shared default instance
 * registered when the class loads, with dispatchMethod mapping numeric codes to message info, new
 * messages, builders and that default.
 */
package unnamed;

final public class DetectionSettings extends ProtoMessageBase implements ProtoMessageOrBuilder {

    private int zbe;
    /**
     * These initial values, 0.7F, 2 and 0.2F, apply to every new instance, DEFAULT_INSTANCE
     * included; zbe starts at 0.
     */
    private float zbf = 0.7F;
    private int zbg = 2;
    private float zbh = 0.2F;


    public static DetectionSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final DetectionSettings DEFAULT_INSTANCE;

    @Override
    public final Object dispatchMethod(int method, Object first, Object second) {
        // For example, a method code of 5 lands on case 4 and returns a new
        // DetectionSettingsBuilder.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fieldInfo = new Object[]{"", "", "", ""};
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new DetectionSettings();
            case 4:
                return new DetectionSettingsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        DetectionSettings instance = new DetectionSettings();
        DEFAULT_INSTANCE = instance;
        registerDefaultInstance(DetectionSettings.class, instance);
    }

}
