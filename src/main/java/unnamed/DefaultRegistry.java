/*
 * Builder for RegistryMessage, started from that message's default instance.
 */
package unnamed;

public final class DefaultRegistry extends AbstractLiteBuilder implements kr4 {
    public DefaultRegistry() {
        super(RegistryMessage.getDefaultInstance());
    }
}
