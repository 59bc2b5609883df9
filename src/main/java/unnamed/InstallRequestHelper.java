/*
 * Holds an install session, a result listener and a CallbackTag named "OnRequestInstallCallback",
 * created anew for each instance.
 */
package unnamed;

public final class InstallRequestHelper extends RemoteCallback {
    public final InstallSession session;
    public final ResultListener listener;
    public final CallbackTag installCallback = new CallbackTag("OnRequestInstallCallback");

    public InstallRequestHelper(InstallSession session, ResultListener listener) {
        this.session = session;
        this.listener = listener;
    }
}
