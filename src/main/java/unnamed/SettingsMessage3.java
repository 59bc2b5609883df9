/*
 * Message type with enabled, mode, threshold and limit fields plus a bit field. Its m method
 * serves the same operation codes as ClassListMessage, returning schema info, a fresh instance, a
 * builder or the shared default that is registered through um5.k.
 */
package unnamed;

public final class SettingsMessage3 extends um5 implements kr4 {
    private static final SettingsMessage3 defaultInstance;
    private int bitField;
    private boolean enabled;
    private int lowerLimit;
    private int mode;
    private float threshold;
    private int upperLimit;

    public SettingsMessage3() {
        // New instances, including the default, start with limits 100 and -100 and threshold 40;
        // bitField, enabled and mode start at 0 or false.
        this.upperLimit = 100;
        this.lowerLimit = -100;
        this.threshold = 40.0f;
    }

    public static SettingsMessage3 getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object m(int i, Object obj, Object obj2) {
        // Codes shift by one, so m(3, ...) reaches case 2 and returns schema info with six
        // entries. m(2, ...) and unknown codes return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoMessageInfo(defaultInstance, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new SettingsMessage3();
            case 4:
                return new SettingsMessage3Builder();
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    static {
        SettingsMessage3 settingsMessage3 = new SettingsMessage3();
        defaultInstance = settingsMessage3;
        um5.k(SettingsMessage3.class, settingsMessage3);
    }
}
