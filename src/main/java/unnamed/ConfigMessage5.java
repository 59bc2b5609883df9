/*
 * Lite message class whose static block registers one shared default instance. dynamicMethod
 * answers the runtime's numbered requests with a byte, message info, new instances, a builder or
 * that default.
 */
package unnamed;

public final class ConfigMessage5 extends GeneratedMessageLite implements MessageOrBuilder {
    private static final ConfigMessage5 DEFAULT_INSTANCE = new ConfigMessage5();
    private int zbe;
    private IntList zbf = IntArrayList.EMPTY_LIST;

    static {
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage5.class, DEFAULT_INSTANCE);
    }

    public static ConfigMessage5 getDefaultInstance() {
        return ConfigMessage5.DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object first, Object second) {
        Object object;
        // The argument is shifted by one. i = 1 returns 1, i = 3 the message info, i = 4 a fresh
        // message, i = 5 a builder and i = 6 the default instance; any other value, such as 2,
        // returns null.
        switch(i - 1) {
            case 0:
                return (byte)1;
            case 2: {
                object = new Object[]{"", ""};
                return new RawMessageInfo(ConfigMessage5.DEFAULT_INSTANCE, "", ((Object[])object));
            }
            case 3: {
                return new ConfigMessage5();
            }
            case 4: {
                return new ConfigMessage5Builder();
            }
            case 5: {
                return ConfigMessage5.DEFAULT_INSTANCE;
            }
        }

        return null;
    }
}
