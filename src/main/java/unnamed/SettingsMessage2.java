/*
 * Lite protobuf message holding a DetectorOptions config and a ProtoConfig state. Each is set
 * through a static setter that also records the field's presence in bitField0_. The default
 * instance is registered when the class loads. newBuilder and dynamicMethod hand out builders, new
 * instances and that default to the runtime.
 */
package unnamed;

public final class SettingsMessage2 extends MessageLiteBase<SettingsMessage2, ProtoBuilder> implements ModelAdapterContract {
    private static final SettingsMessage2 DEFAULT_INSTANCE;
    private int bitField0_;
    private DetectorOptions config_;
    private ProtoConfig state_;

    static {
        SettingsMessage2 settingsMessage = new SettingsMessage2();
        DEFAULT_INSTANCE = settingsMessage;
        MessageLiteBase.registerDefaultInstance(SettingsMessage2.class, settingsMessage);
    }

    public static ProtoBuilder newBuilder() {
        // Builds from the registered default and casts the result, which works as long as
        // dynamicMethod keeps returning ProtoBuilder for builder requests.
        return (ProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setConfig(SettingsMessage2 message, DetectorOptions config) {
        // getClass acts as the null check: a null config throws NullPointerException before the
        // message changes.
        config.getClass();
        message.config_ = config;
        // Bit 1 marks config as present. After both setters have run, bitField0_ is 1 | 2 = 3, and
        // calling a setter again leaves the bit set.
        message.bitField0_ |= 1;
    }

    public static void setState(SettingsMessage2 message, ProtoConfig state) {
        state.getClass();
        message.state_ = state;
        // Bit 2 marks state as present, independent of the config bit.
        message.bitField0_ |= 2;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // i = 5 gives i2 = 4 and a new ProtoBuilder. i = 6 returns the default instance, and i =
        // 2, or any value outside 1 and 3 to 6, returns null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new RawProtoInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        } else if (i2 == 3) {
            return new SettingsMessage2();
        } else {
            if (i2 == 4) {
                return new ProtoBuilder(null);
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }

    public static SettingsMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
