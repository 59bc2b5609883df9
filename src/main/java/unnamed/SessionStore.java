/*
 * Declares keyed session storage: save with user, expiry and payload, then load, test or clear by
 * session id.
 */
package unnamed;

public interface SessionStore {
    void save(String sessionId, String userId, long expiresAt, SessionPayload data);

    SessionEntry load(String sessionId);

    boolean exists(String sessionId);

    void clear(String sessionId);
}
