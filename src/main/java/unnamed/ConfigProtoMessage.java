/*
 * Builder for a lite protobuf message, seeded with ConfigDefaults' default instance.
 */
package unnamed;

public final class ConfigProtoMessage extends LiteMessageBuilder implements MessageLiteOrBuilder {
    public ConfigProtoMessage() {
        super(ConfigDefaults.getDefaultInstance());
    }
}
