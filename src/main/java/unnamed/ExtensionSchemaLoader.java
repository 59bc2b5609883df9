/*
 * Holds two extension schemas. The lite one is always created. The full one is loaded by
 * reflection and stays null if its class is absent or cannot be instantiated.
 */
package unnamed;

public final class ExtensionSchemaLoader {
    public static final ExtensionSchemaBase<?> liteSchema = new LiteExtensionSchema();
    public static final ExtensionSchemaBase<?> fullSchema;

    static {
        ExtensionSchemaBase<?> schema;
        try {
            // Any exception here is swallowed, so code reading fullSchema has to handle null.
            schema = (ExtensionSchemaBase) Class.forName("com.google.protobuf.ExtensionSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception unused) {
            // The full schema is optional; leave it unset.
            schema = null;
        }
        fullSchema = schema;
    }
}
