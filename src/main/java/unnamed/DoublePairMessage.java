/*
 * Holds two doubles and a bit field as a lite message, answering the generic message machinery
 * through one dispatch method keyed by an operation code. One default instance is built and
 * registered when the class loads.
 */
package unnamed;

public final class DoublePairMessage extends LiteMessage implements MessageAccessor {
   private double first;
   private double second;
   private int bitField;
   private static final DoublePairMessage DEFAULT_INSTANCE;

   @Override
   public final Object dynamicMethod(int method, Object arg1, Object arg2) {
      Object result;
      // Code 1 returns the byte 1, 3 schema info built on the default instance, 4 a new empty
      // message, 5 a new builder and 6 the shared default; any other code returns null.
      switch (method) {
         case 1:
            result = (byte)1;
            break;
         case 3:
            Object[] objects = new Object[]{"", "", ""};
            result = new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            break;
         case 4:
            result = new DoublePairMessage();
            break;
         case 5:
            result = new DoublePairMessageBuilder();
            break;
         case 6:
            result = DEFAULT_INSTANCE;
            break;
         default:
            result = null;
      }
      return result;
   }

   public static DoublePairMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   static {
      // Registering the same object that DEFAULT_INSTANCE holds means lookups by class and by
      // getDefaultInstance see one object.
      DoublePairMessage instance = new DoublePairMessage();
      DEFAULT_INSTANCE = instance;
      LiteMessage.registerDefaultInstance(DoublePairMessage.class, instance);
   }
}
