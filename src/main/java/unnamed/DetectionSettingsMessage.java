/*
 * An extendable message type driven through dynamicMethod, which is called with an operation
 * number. Unlike a fixed status answer, it keeps a status byte in zbp, and a later operation can
 * overwrite that byte. The other operations return the schema object, a fresh instance, a builder
 * or the shared registered default.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbxq;

public final class DetectionSettingsMessage extends ExtendableMessageLite implements MessageLiteOrBuilder {
    private static final DetectionSettingsMessage DEFAULT_INSTANCE;
    private int zbf;
    private SensorConfigMessage zbn;
    private SettingsSectionMessage zbg;
    private SettingsSectionMessage zbm;
    private float zbi;
    private float zbj;
    /**
     * Starts at 2. Operation 2 or any unlisted operation replaces it with 1 when arg0 is non-null
     * and 0 when arg0 is null.
     */
    private byte zbp = 2;
    private FieldList zbh = ObjectArrayList.EMPTY;
    /**
     * All three list fields start out pointing at the same ObjectArrayList.EMPTY instance.
     */
    private FieldList zbk = this.zbh;
    private FieldList zbo = this.zbk;
    private zbxq zbl = zbxq.a;

    static {
        DetectionSettingsMessage detectionSettingsMessage = new DetectionSettingsMessage();
        DEFAULT_INSTANCE = detectionSettingsMessage;
        GeneratedMessageLite.registerDefaultInstance(DetectionSettingsMessage.class, detectionSettingsMessage);
    }

    public static DetectionSettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // Cases are zero-based after subtracting one. Case 0 returns the stored byte. Case 2
        // builds the schema, listing ElementMessage, GroupMessage and BlockMessage for nested
        // fields. Cases 3, 4 and 5 give a new message, a builder and the default.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.zbp);
            case 1:
                this.zbp = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] objArr = {"", "", "", ElementMessage.class, "", "", GroupMessage.class, "", "", BlockMessage.class, "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new DetectionSettingsMessage();
            case 4:
                return new DetectionSettingsMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            // Unlisted operations store the byte the same way as case 1 instead of returning null.
            default:
                this.zbp = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
