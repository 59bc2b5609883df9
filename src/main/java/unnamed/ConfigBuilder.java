/*
 * Builder for ProtoMessage3 messages, starting from that message's default instance.
 */
package unnamed;

public final class ConfigBuilder extends MessageLiteBuilder<ProtoMessage3, ConfigBuilder> implements MessageOrBuilder {
    public ConfigBuilder() {
        super(ProtoMessage3.getDefaultInstance());
    }
}
