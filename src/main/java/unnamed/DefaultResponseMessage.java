/*
 * Builds the BaseActivity base from the value of uw4.s().
 */
package unnamed;

public final class DefaultResponseMessage extends BaseActivity implements kr4 {
    public DefaultResponseMessage() {
        super(uw4.s());
    }
}
