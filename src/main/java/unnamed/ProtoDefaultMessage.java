package unnamed;

public final class ProtoDefaultMessage extends BaseActivity implements MessageOrBuilder {

    public ProtoDefaultMessage() {
        super(DetectorSettingsMessage.getDefaultInstance());
    }
}
