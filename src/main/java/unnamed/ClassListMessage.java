/*
 * Message type with one list field that starts as the shared ObjectArrayList.EMPTY. Its m method
 * answers by operation code with a marker byte, schema info that names LocationProtoMessage as the
 * element class, a fresh instance, a builder or the shared default. The class initializer creates
 * that default and passes it to um5.k.
 */
package unnamed;

public final class ClassListMessage extends um5 implements kr4 {
    private static final ClassListMessage defaultInstance;
    private FieldList fields;

    public ClassListMessage() {
        this.fields = ObjectArrayList.EMPTY;
    }

    public static ClassListMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object m(int i, Object obj, Object obj2) {
        // Codes are shifted down by one, so m(4, ...) reaches case 3 and builds a new instance.
        // m(2, ...) lands on the missing case 1, and it returns null like any code outside 1 and 3
        // to 6.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoMessageInfo(defaultInstance, "", new Object[]{"", LocationProtoMessage.class});
            case 3:
                return new ClassListMessage();
            case 4:
                return new ClassListMessageBuilder();
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    static {
        ClassListMessage classListMessage = new ClassListMessage();
        defaultInstance = classListMessage;
        um5.k(ClassListMessage.class, classListMessage);
    }
}
