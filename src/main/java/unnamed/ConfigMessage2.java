/*
 * Protobuf-lite message type holding an int, a boolean, a float and a list field, with one
 * registered default instance. dynamicMethod serves that instance, new instances, builders and
 * message info according to the selector it is given.
 */
package unnamed;

public final class ConfigMessage2 extends GeneratedMessageLite implements MessageOrBuilder {

    private static final ConfigMessage2 DEFAULT_INSTANCE;

    // Field names are resolved reflectively by the message runtime.
    private int zbe;
    private boolean zbf;
    private float zbg;
    private FieldList zbh;

    static {
        ConfigMessage2 config = new ConfigMessage2();
        DEFAULT_INSTANCE = config;
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage2.class, config);
    }

    public ConfigMessage2() {

        // Every new instance, the default one included, starts with zbg at 0.2 and zbh at the
        // shared empty list rather than null.
        this.zbg = 0.2F;
        this.zbh = ObjectArrayList.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Selector 1 returns the byte 1, selector 4 a fresh ConfigMessage2, selector 5 a builder
        // and selector 6 the default instance; any other selector returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:

                // The objects array passes ConfigMessage3.class to RawMessageInfo alongside the
                // field entries.
                Object[] objects = {"", "", "", "", ConfigMessage3.class};

                return new RawMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objects);

            case 3:
                return new ConfigMessage2();
            case 4:
                return new ConfigMessage2Builder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ConfigMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

}
