/*
 * Builder for SimpleProtoMessage2 that starts from that type's shared default instance.
 */
package unnamed;

public final class DefaultConfigMessage3 extends LiteMessageBuilder implements kr4 {
    public DefaultConfigMessage3() {
        super(SimpleProtoMessage2.getDefaultInstance());
    }
}
