/*
 * Keeps the Callback passed at construction; Callback declares no methods.
 */
package unnamed;

public class ScopeHolder {

    public final Callback callback;

    public ScopeHolder(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
    }
}
