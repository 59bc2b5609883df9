/*
 * Message class whose base is built around ProtoValue's default instance.
 */
package unnamed;

public final class DefaultProtoMessage extends BaseActivity implements MessageContract {

    public DefaultProtoMessage() {
        super(ProtoValue.getDefaultInstance());
    }
}
