/*
 * A lite protocol-buffer message with four int fields, one of which starts at 100. A static block
 * registers the shared default instance with the base class. dispatchMethod answers operation
 * codes by returning the byte 1, the schema info, a new message, a builder or that default
 * instance.
 */
package unnamed;

public final class ProtoMessageOne extends LiteProtoMessage implements ProtoMessageContract {
    private static final ProtoMessageOne DEFAULT_INSTANCE = new ProtoMessageOne();

    // Field names are looked up reflectively by the message schema
    private int zbg = 100;
    private int zbe;
    private int zbf;
    private int zbh;

    static {
        LiteProtoMessage.ProtoDefaultInit(ProtoMessageOne.class, ProtoMessageOne.DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(int methodToInvoke, Object arg0, Object arg1) {
        // Codes are shifted to zero-based cases. For example, code 3 lands on case 2 and returns
        // the schema info. Code 2, and any code above 6, returns null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", RangeCodeValidator.instance, "", ""});
            case 3:
                return new ProtoMessageOne();
            case 4:
                return new ProtoMessageOneBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ProtoMessageOne getDefaultInstance() { return DEFAULT_INSTANCE; }
}
