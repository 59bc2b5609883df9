/*
 * A lite message holding OCR configuration. A static block creates and registers one shared
 * default instance, the constructor sets non-zero defaults, and dynamicMethod serves runtime
 * requests by index.
 */
package unnamed;

public final class OcrConfigMessage extends ExtendableLiteMessage implements MessageContract {
    private static final OcrConfigMessage DEFAULT_INSTANCE;
    private int zbA;
    private int zbf;
    private float zbj;
    private boolean zbm;
    private boolean zbn;
    private boolean zbo;
    private int zbp;
    private LanguageOptions zbq;
    private ImageQualityOptions zbr;
    private DefaultMessageV2 zbs;
    private LayoutOptions zbt;
    private ExportOptions zbu;
    private FeatureOptions zbw;
    private boolean zbx;
    private boolean zby;
    private int zbz;
    private String zbg;
    private int zbh;
    private int zbi;
    private float zbk;
    private ProtoList zbl;
    private int zbv;

    static {
        DEFAULT_INSTANCE = new OcrConfigMessage();
        LiteMessage.registerDefaultInstance(OcrConfigMessage.class, DEFAULT_INSTANCE);
    }

    private byte memoizedIsInitialized;

    public OcrConfigMessage() {
        // Starts at 2. Index 2, and any index outside 1 to 6, later overwrite it with 1 for a
        // non-null arg0 and 0 for null; the other fields not set below keep Java defaults.
        memoizedIsInitialized = 2;
        zbg = "";
        zbh = 10;
        zbi = 1;
        zbk = 0.3f;
        zbl = ProtoListDefaults.EMPTY;
        zbv = 1;
    }

    public static OcrConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches the generated message operations by their index.
    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // Indices are shifted down by one. So methodToInvoke 1 reads the memoized byte, 2 or any
        // unlisted value sets it, 3 falls through to the schema info, 4 and 5 create a fresh
        // message or builder, and 6 returns the shared default instance.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(memoizedIsInitialized);
            case 1:
            default:
                memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);

                return null;
            case 2:
                break;
            case 3:
                return new OcrConfigMessage();
            case 4:
                return new OcrConfigBuilder();
            case 5:
                return DEFAULT_INSTANCE;
        }

        return new MessageSchemaInfo(DEFAULT_INSTANCE,
                "",
                new Object[] {
                        "", "", "", "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "", "",
                        ConfigEnumVerifier.INSTANCE
                });
    }
}
