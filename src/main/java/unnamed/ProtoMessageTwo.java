/*
 * A lite protocol-buffer message with one list field and four int fields. The list starts as the
 * shared empty list. The static block registers the default instance, which exists by then because
 * its initializer runs first. dispatchMethod maps codes to the byte 1, the schema info, a new
 * message, a DefaultSchemaHolder or the default instance.
 */
package unnamed;

public final class ProtoMessageTwo extends LiteProtoMessage implements ProtoMessageContract {

    private static final ProtoMessageTwo DEFAULT_INSTANCE = new ProtoMessageTwo();

    static {
        LiteProtoMessage.ProtoDefaultInit(ProtoMessageTwo.class, ProtoMessageTwo.DEFAULT_INSTANCE);
    }

    // Field names are looked up reflectively by the message schema
    private ProtoList zbh;
    private int zbe;
    private int zbf;
    private int zbg;
    private int zbi;

    @Override
    public final Object dispatchMethod(int methodToInvoke, Object arg0, Object arg1) {
        // Code 5 reaches case 4, which yields a DefaultSchemaHolder. Code 2 and codes above 6
        // return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte)1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", FieldDefaults.instance});
            case 3:
                return new ProtoMessageTwo();
            case 4:
                return new DefaultSchemaHolder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ProtoMessageTwo getDefaultInstance() { return DEFAULT_INSTANCE; }

    public ProtoMessageTwo() {
        // Every instance, the default one included, starts with the shared empty list instead of
        // null.
        this.zbh = ProtoLists.emptyList;
    }
}
