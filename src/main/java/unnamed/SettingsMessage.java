/*
 * Message type with a default instance created and registered once at class load; dynamicMethod
 * answers the base class's requests by operation code.
 */
package unnamed;

public final class SettingsMessage extends GeneratedMessageLite implements MessageOrBuilder {
    private static final SettingsMessage DEFAULT_INSTANCE;
    // Field names are resolved reflectively from the message info.
    private int zbe;
    private int zbf;
    private String zbg = "";

    static {
        SettingsMessage defaultInstance = new SettingsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i, Object arg, Object extra) {
        // Dispatches on i - 1: i of 1 returns byte 1, 3 the RawMessageInfo, 4 a new message, 5 a
        // new DefaultOptionsMessage, 6 the default instance, and any other value null.
        switch (i - 1) {
            case 0:
                break;
            case 2:
                Object[] objects = {"", "", SettingsEnumVerifier.INSTANCE, ""};
                return new RawMessageInfo(SettingsMessage.DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SettingsMessage();
            case 4:
                return new DefaultOptionsMessage();
            case 5:
                return SettingsMessage.DEFAULT_INSTANCE;
            default:
                return null;
        }
        return (byte) 1;
    }

    public static SettingsMessage getDefaultInstance() {
        return SettingsMessage.DEFAULT_INSTANCE;
    }
}
