/*
 * Passes ProtoMessageB's default instance to the BaseActivity constructor.
 */
package unnamed;

public final class SecondaryDescriptorDefaults extends BaseActivity implements MessageOrBuilder {
    public SecondaryDescriptorDefaults() {
        super(ProtoMessageB.getDefaultInstance());
    }
}
