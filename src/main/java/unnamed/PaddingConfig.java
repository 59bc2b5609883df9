/*
 * Protocol message holding six float layout values, with one registered shared default instance.
 * dynamicMethod answers the message runtime's requests by integer code.
 */
package unnamed;

public final class PaddingConfig extends GeneratedMessageLite implements MessageOrBuilder {
    private static final PaddingConfig DEFAULT_INSTANCE;
    private int bitField0;
    /**
     * Field defaults: both spacings are 10, the start and end insets are 5, and the top and bottom
     * insets are 10.
     */
    private float horizontalSpacing = 10.0f;
    private float verticalSpacing = 10.0f;
    private float startInset = 5.0f;
    private float endInset = 5.0f;
    private float topInset = 10.0f;
    private float bottomInset = 10.0f;

    static {
        PaddingConfig paddingConfig = new PaddingConfig();
        DEFAULT_INSTANCE = paddingConfig;
        GeneratedMessageLite.registerDefaultInstance(PaddingConfig.class, paddingConfig);
    }

    public static PaddingConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Codes are shifted down by one: 1 returns byte 1, 3 returns the schema info, 4 a new
        // instance, 5 a DefaultOptionsMessage2, 6 the shared default instance; 2 and all other
        // codes return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
            case 3:
                return new PaddingConfig();
            case 4:
                return new DefaultOptionsMessage2();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
