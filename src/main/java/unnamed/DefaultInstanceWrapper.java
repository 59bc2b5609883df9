/*
 * Passes the default OcrResultMessage instance to its BaseActivity superclass on construction.
 */
package unnamed;

public final class DefaultInstanceWrapper extends BaseActivity
        implements MessageOrBuilder {

    public DefaultInstanceWrapper() {
        super(OcrResultMessage.getDefaultInstance());
    }
}
