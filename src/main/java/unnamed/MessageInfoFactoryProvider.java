/*
 * Builds the message-info factory for schemas: a chain that holds the default factory and then a
 * descriptor-based one. The descriptor-based factory is obtained by reflection from the full
 * protobuf runtime when it can be loaded.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;

public final class MessageInfoFactoryProvider implements SchemaFactory {
    public static final MessageInfoFactory fallbackFactory = new EmptyTypeFactory();
    public final MessageInfoFactory factory;

    public MessageInfoFactoryProvider() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        MessageInfoFactory[] factories = new MessageInfoFactory[2];
        factories[0] = DefaultMessageInfoFactory.INSTANCE;
        factories[1] = getDescriptorMessageInfoFactory();
        ChainedMessageInfoFactory chainedFactory = new ChainedMessageInfoFactory(factories);
        Charset charset = MessageCharsets.charset;
        this.factory = chainedFactory;
    }

    private static MessageInfoFactory getDescriptorMessageInfoFactory() {
        Class<?> clazz;
        try {
            clazz = Class.forName("com.google.protobuf.DescriptorMessageInfoFactory");
            Method method = clazz.getDeclaredMethod("getInstance");
            return (MessageInfoFactory) method.invoke(null);
        } catch (Exception e) {
            return fallbackFactory;
        }
    }
}
