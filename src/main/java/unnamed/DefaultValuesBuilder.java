/*
 * A builder that starts from DefaultValues' default instance and adds nothing else.
 */
package unnamed;

public final class DefaultValuesBuilder extends AbstractLiteBuilder implements MessageLiteInterface {
    public DefaultValuesBuilder() {
        super(DefaultValues.getDefaultInstance());
    }
}
