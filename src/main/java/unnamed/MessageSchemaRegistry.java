/*
 * Builds and caches one MessageSchema per message class. On a cache miss, schemaFor validates the
 * class and reads its MessageInfo from the ManifestSchemaFactory. It then chooses schema parts by
 * whether the class is a GeneratedMessage2, whether it uses the message-set wire format, and its
 * syntax value. The result is stored with putIfAbsent so concurrent callers end up sharing one
 * schema per class.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/** Registry of schema-handling logic for protos. */
public final class MessageSchemaRegistry {
  public static final MessageSchemaRegistry INSTANCE = new MessageSchemaRegistry();
  public final ConcurrentMap<Class<?>, MessageSchema<?>> schemaCache =
      new ConcurrentHashMap<>();
  /**
   * Set only by the constructor, to a ManifestSchemaFactory, which schemaFor relies on when it
   * casts this field.
   */
  public final SchemaFactory schemaFactory;

  public MessageSchemaRegistry() {
    this.schemaFactory = new ManifestSchemaFactory();
  }

  @SuppressWarnings("unchecked")
  public final <T> MessageSchema<T> schemaFor(Class<T> messageType) {
    Charset charset = Internal.UTF_8;
    Objects.requireNonNull(messageType, "messageType");

    MessageSchema<T> schema = (MessageSchema<T>) schemaCache.get(messageType);
    if (schema == null) {
      ManifestSchemaFactory factoryProvider = (ManifestSchemaFactory) schemaFactory;
      Objects.requireNonNull(factoryProvider);
      Class<?> generatedMessageClass = SchemaUtil.GENERATED_MESSAGE_CLASS;
      // GeneratedMessage2 subclasses always pass; other classes pass when GENERATED_MESSAGE_CLASS
      // is null or when they extend it.
      if (!GeneratedMessage2.class.isAssignableFrom(messageType)
          && generatedMessageClass != null
          && !generatedMessageClass.isAssignableFrom(messageType)) {
        throw new IllegalArgumentException("Message classes must extend GeneratedMessage or GeneratedMessageLite");
      }
      MessageInfo messageInfo = factoryProvider.messageInfoFactory.messageInfoFor(messageType);
      // Message-set classes get a MessageSetSchema over the default instance, with lite
      // unknown-field and extension parts for GeneratedMessage2 and full parts otherwise.
      if (messageInfo.isMessageSetWireFormat()) {
        if (GeneratedMessage2.class.isAssignableFrom(messageType)) {
          schema =
              new MessageSetSchema<>(
                  SchemaUtil.UNKNOWN_FIELD_SET_LITE_SCHEMA,
                  ExtensionSchemas.LITE_SCHEMA,
                  messageInfo.getDefaultInstance());
        } else {
          UnknownFieldSchema unknownFieldSchema = SchemaUtil.PROTO2_UNKNOWN_FIELD_SET_SCHEMA;
          ExtensionSchema fullSchema = ExtensionSchemas.FULL_SCHEMA;
          // When full extension support is absent at runtime this reports an unloaded runtime
          // instead of building a partial schema.
          if (fullSchema == null) {
            throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
          }
          schema =
              new MessageSetSchema<>(
                  unknownFieldSchema,
                  fullSchema,
                  messageInfo.getDefaultInstance());
        }
      } else {
        if (GeneratedMessage2.class.isAssignableFrom(messageType)) {
          // Syntax value 1 includes an extension schema; any other syntax passes null, so such
          // messages get no extension handling.
          if (messageInfo.getSyntax() == 1) {
            schema =
                MessageSchema.newSchema(
                    messageInfo,
                    NewInstanceSchemas.LITE_SCHEMA,
                    ListFieldSchema.LITE_INSTANCE,
                    SchemaUtil.UNKNOWN_FIELD_SET_LITE_SCHEMA,
                    ExtensionSchemas.LITE_SCHEMA,
                    MapFieldSchemas.LITE_SCHEMA);
          } else {
            schema =
                MessageSchema.newSchema(
                    messageInfo,
                    NewInstanceSchemas.LITE_SCHEMA,
                    ListFieldSchema.LITE_INSTANCE,
                    SchemaUtil.UNKNOWN_FIELD_SET_LITE_SCHEMA,
                    null,
                    MapFieldSchemas.LITE_SCHEMA);
          }
        } else {
          if (messageInfo.getSyntax() == 1) {
            NewInstanceSchema newInstanceSchema = NewInstanceSchemas.FULL_SCHEMA;
            ListFieldSchema listFieldSchema = ListFieldSchema.FULL_INSTANCE;
            UnknownFieldSchema unknownFieldSchema = SchemaUtil.PROTO2_UNKNOWN_FIELD_SET_SCHEMA;
            ExtensionSchema fullSchema = ExtensionSchemas.FULL_SCHEMA;
            if (fullSchema == null) {
              throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
            }
            schema =
                MessageSchema.newSchema(
                    messageInfo,
                    newInstanceSchema,
                    listFieldSchema,
                    unknownFieldSchema,
                    fullSchema,
                    MapFieldSchemas.FULL_SCHEMA);
          } else {
            // Non-lite messages of any other syntax use the proto3 unknown-field schema, while
            // syntax 1 above uses the proto2 one.
            schema =
                MessageSchema.newSchema(
                    messageInfo,
                    NewInstanceSchemas.FULL_SCHEMA,
                    ListFieldSchema.FULL_INSTANCE,
                    SchemaUtil.PROTO3_UNKNOWN_FIELD_SET_SCHEMA,
                    null,
                    MapFieldSchemas.FULL_SCHEMA);
          }
        }
      }
      @SuppressWarnings("unchecked")
      MessageSchema<T> previous =
          (MessageSchema<T>) schemaCache.putIfAbsent(messageType, schema);
      // Another thread stored a schema first; returning it keeps every caller on the cached
      // instance and discards the one just built.
      if (previous != null) {
        return previous;
      }
    }
    return schema;
  }
}
