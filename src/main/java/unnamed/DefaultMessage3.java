/*
 * Protobuf-lite style message whose behavior goes through dispatch, which maps an operation number
 * to a result. The possible results are the byte 1, schema info, a new message, a MessageBuilder5
 * or the shared default instance. The default instance is created and registered with
 * ProtoLiteBase when the class loads.
 */
package unnamed;

public final class DefaultMessage3 extends ProtoLiteBase implements MessageLiteInterface {
    private static final DefaultMessage3 DEFAULT_INSTANCE = new DefaultMessage3();

    private FieldList fields;
    private FieldList pendingFields;

    static {
        ProtoLiteBase.k(DefaultMessage3.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int method, Object arg1, Object arg2) {
        // Operations are numbered from 1, so subtracting 1 maps them to cases 0 to 5; for example
        // method 4 reaches case 3 and returns a new empty message. Any other number returns null.
        switch (method - 1) {
            case 0:
                return (byte)1;
            case 1:
                return null;
            case 2:
                // The schema refers to the ReferenceMessage and ReferenceMessageTwo classes.
                Object[] schema = {"", ReferenceMessage.class, "", ReferenceMessageTwo.class};
                DefaultMessage3 instance = DEFAULT_INSTANCE;
                return new ProtoInfo(instance, "", schema);
            case 3:
                return new DefaultMessage3();
            case 4:
                return new MessageBuilder5();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public DefaultMessage3() {
        super();
        // Both lists start as the same shared empty list.
        this.fields = ObjectArrayList.EMPTY;
        this.pendingFields = this.fields;
    }

    public static DefaultMessage3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
