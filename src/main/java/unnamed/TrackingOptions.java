/*
 * Message type whose fields start at fixed defaults, with one shared default instance registered
 * with GeneratedMessageLite when the class loads. dynamicMethod maps integer operation codes to a
 * constant, a message-info description, a new instance, a DefaultConfigHolder or the default
 * instance.
 */
package unnamed;

public final class TrackingOptions extends GeneratedMessageLite implements MessageOrBuilder {
    private int zbe;
    private float zbf = 0.05F;
    /**
     * Static initializers run in source order, so this field is set before the static block below
     * registers it and registration never sees null.
     */
    private static final TrackingOptions DEFAULT_INSTANCE = new TrackingOptions();
    private float zbg = 0.5F;
    private boolean zbh;
    private int zbi = 10;
    private int zbj = 200;
    private float zbk = 0.8F;
    private int zbl = 4;
    private boolean zbp;
    private int zbm = 10;
    private float zbn = 0.2F;
    private float zbo = 0.1F;

    static {
        GeneratedMessageLite.registerDefaultInstance(TrackingOptions.class, DEFAULT_INSTANCE);
    }

    public static TrackingOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1, Object arg2) {
        // Cases are offset by one: code 1 returns byte 1, 3 the message info, 4 a new
        // TrackingOptions, 5 a DefaultConfigHolder and 6 the default instance; code 2 and all
        // others return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(
                    DEFAULT_INSTANCE,
                    "",
                    new Object[] {
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                        "",
                        "",
                        "",
                    }
                );
            case 3:
                return new TrackingOptions();
            case 4:
                return new DefaultConfigHolder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
