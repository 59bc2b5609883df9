/*
 * Lite protobuf message with a score, a sample size that defaults to 3 and a score limit that
 * defaults to 100000.0f. A shared default instance is registered in the static initializer.
 */
package unnamed;

public final class ThresholdSettings extends GeneratedMessageLite implements MessageOrBuilder {
    private static final ThresholdSettings DEFAULT_INSTANCE;
    private int bitField0;
    private float score;
    private int sampleSize = 3;
    private float scoreLimit = 100000.0f;

    static {
        ThresholdSettings thresholdSettings = new ThresholdSettings();
        DEFAULT_INSTANCE = thresholdSettings;
        GeneratedMessageLite.registerDefaultInstance(ThresholdSettings.class, thresholdSettings);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Dispatches on i. 1 returns byte 1, 3 returns the message info, 4 returns a new instance,
        // 5 returns a new ThresholdSettingsDefault and 6 returns the default instance. Any other
        // value returns null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 == 3) {
                return new ThresholdSettings();
            }
            if (i2 == 4) {
                return new ThresholdSettingsDefault();
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ThresholdFlags.VALUE, "", ""});
    }

    public static ThresholdSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
