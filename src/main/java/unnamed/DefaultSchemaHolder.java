/*
 * Passes ProtoMessageTwo's default instance to the BaseActivity constructor, so every holder
 * starts from that default message.
 */
package unnamed;

public final class DefaultSchemaHolder extends BaseActivity implements MessageOrBuilder {
    public DefaultSchemaHolder() {
        super(ProtoMessageTwo.getDefaultInstance());
    }
}
