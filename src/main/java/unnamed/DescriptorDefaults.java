package unnamed;

public final class DescriptorDefaults extends BaseActivity implements MessageOrBuilder {
    /**
     * Built on ProtoMessageA's default instance and adds no state.
     */
    public DescriptorDefaults() {
        super(ProtoMessageA.getDefaultInstance());
    }
}
