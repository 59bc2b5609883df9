/*
 * Builder whose starting message is the default TargetProtoMessage instance.
 */
package unnamed;

public final class ProtoDefaultInstance extends ProtoLiteBuilder implements ProtoLiteMessageOrBuilder {
    public ProtoDefaultInstance() {
        super(TargetProtoMessage.getDefaultInstance());
    }
}
