/*
 * A builder that starts from ScanResult's default instance.
 */
package unnamed;

public final class ScanResultBuilder extends AbstractLiteBuilder implements MessageView {
    public ScanResultBuilder() {
        super(ScanResult.getDefaultInstance());
    }
}
