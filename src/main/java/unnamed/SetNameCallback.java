/*
 * Once the lazy SessionStore provider resolves, clears the entry for the stored name from that
 * store.
 */
package unnamed;

public final class SetNameCallback implements Lazy.Callback<SessionStore> {
    public final String name;

    public SetNameCallback(String name) {
        this.name = name;
    }

    @Override
    public final void onResolved(Provider<SessionStore> sessionStoreProvider) {
        sessionStoreProvider.get().clear(this.name);
    }


}
