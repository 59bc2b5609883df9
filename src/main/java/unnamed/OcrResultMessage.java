/*
 * A lite message for OCR results whose default instance is created and registered once at class
 * load. dynamicMethod answers runtime requests by index; unlike the config message, it always
 * reports itself initialized and ignores requests to set that state.
 */
package unnamed;

public final class OcrResultMessage extends LiteMessage implements MessageContract {
    private static final OcrResultMessage DEFAULT_INSTANCE;
    private Object zbf;
    private int zbg;
    private int zbh;
    private int zbi;
    private int zbe = 0;
    private ProtoList zbj = ProtoListDefaults.EMPTY;

    static {
        DEFAULT_INSTANCE = new OcrResultMessage();
        LiteMessage.registerDefaultInstance(OcrResultMessage.class, DEFAULT_INSTANCE);
    }

    public static OcrResultMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches the generated message operations by their index.
    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // After subtracting one: 0 returns byte 1, 1 and unlisted indices return null, 2 builds
        // schema info naming the OcrResultDetail and ResultEntry classes, 3 and 4 create a message
        // or builder, and 5 returns the default instance.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
            default:
                return null;
            case 2:
                break;
            case 3:
                return new OcrResultMessage();
            case 4:
                return new OcrResultBuilder();
            case 5:
                return DEFAULT_INSTANCE;
        }

        return new MessageSchemaInfo(DEFAULT_INSTANCE,
                "",
                new Object[] {
                        "",
                        "",
                        "",
                        OcrResultDetail.class,
                        "",
                        "",
                        ResultEntry.class,
                        ""
                });
    }
}
