/*
 * A lite protobuf message with int, nested-message and boolean fields. The static block registers
 * its default instance at class load, so it can be found by class before any copy exists.
 * dynamicMethod answers the runtime's numbered requests with the initialized flag, the schema
 * info, a new instance, a builder, or the shared default.
 */
package unnamed;

public final class DocumentProfile extends ProtoLiteMessage implements MessageView {
    private static final DocumentProfile DEFAULT_INSTANCE = new DocumentProfile();
    // Field names are resolved reflectively through the schema info.
    private int zbe;
    private int zbf;
    private OcrResultMessage zbg;
    private MrzFieldsMessage zbh;
    private FrontFieldsMessage zbi;
    private BackFieldsMessage zbj;
    private DocumentInfoMessage zbk;
    private FaceDataMessage zbl;
    private ValidityMessage zbm;
    private IssuerMessage zbn;
    private TextFieldMessage zbo;
    private TextFieldMessage zbp;
    private TextFieldMessage zbq;
    private boolean zbr;
    private ExtrasMessage zbs;
    private int zbt = -1;

    static {
        ProtoLiteMessage.registerDefaultInstance(DocumentProfile.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The op code is one-based. For example, i = 3 reaches case 2 and returns the schema, and
        // i = 6 returns the default. An i of 2, or any i above 6, falls to default and returns
        // null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // One of the schema objects is FieldEnumVerifier.INSTANCE, which is passed along
                // with the field entries.
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldEnumVerifier.INSTANCE, "", "", "", "", "", "", "", "", "", "", "", "", "", ""});
            case 3:
                return new DocumentProfile();
            case 4:
                return new DocumentProfileBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static DocumentProfile getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
