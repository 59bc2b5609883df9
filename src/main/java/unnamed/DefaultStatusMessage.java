/*
 * Builds the BaseActivity base from the value of ux4.s().
 */
package unnamed;

public final class DefaultStatusMessage extends BaseActivity implements kr4 {
    public DefaultStatusMessage() {
        super(ux4.s());
    }
}
