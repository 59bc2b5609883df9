/*
 * Contract for creating ModeSession objects from a callback and for adding or removing them.
 */
package unnamed;

public interface PresenterContract2 {
    void addSession(ModeSession session);

    ModeSession createSession(ModeSession.Callback callback);

    void removeSession(ModeSession session);
}
