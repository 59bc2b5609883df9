/*
 * Lite protobuf message with no fields. Its single default instance is created and registered in
 * the static block. The m dispatcher answers the runtime's numbered requests: it reports or stores
 * the memoized initialization byte, gives the schema info, makes a new message or builder, or
 * returns the default instance.
 */
package unnamed;

public final class ProtoLiteMessage extends AbstractLiteMessage
    implements MessageOrBuilder
{
    private static final ProtoLiteMessage DEFAULT_INSTANCE;
    private byte memoizedIsInitialized;

    public ProtoLiteMessage()
    {
        memoizedIsInitialized = 2;
    }

    static 
    {
        DEFAULT_INSTANCE = new ProtoLiteMessage();
        GeneratedMessageLite.k(ProtoLiteMessage.class, DEFAULT_INSTANCE);
    }


    @Override
    public final Object m(int i, Object obj, Object obj1)
    {
        // Requests are numbered from 1, so i - 1 selects the case: i = 1 reads the memoized byte,
        // and i = 2 or any unknown number stores 1 if obj is non-null or 0 if it is null.
        switch (i - 1)
        {
        case 1:
        default:
            memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
            return null;

        case 0:
            return Byte.valueOf(memoizedIsInitialized);

        case 2:
            ProtoLiteMessage defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, "", null);

        case 3:
            return new ProtoLiteMessage();

        case 4:
            return new ProtoLiteMessageBuilder();

        case 5:
            return DEFAULT_INSTANCE;
        }
    }

    public static ProtoLiteMessage getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

}
