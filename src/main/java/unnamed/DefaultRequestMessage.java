/*
 * Builds the BaseActivity base from the value of vu4.s().
 */
package unnamed;

public final class DefaultRequestMessage extends BaseActivity implements kr4 {
    public DefaultRequestMessage() {
        super(vu4.s());
    }
}
