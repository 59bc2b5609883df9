package unnamed;

public final class DefaultMessageBuilder extends AbstractLiteBuilder implements MessageLiteInterface {
    public DefaultMessageBuilder() {
        super(DefaultValues.getDefaultInstance());
    }
}
