/*
 * Declares two boolean queries, isReady and isLoaded, for implementers to answer.
 */
package unnamed;

public interface StatusCheck {
    boolean isReady();
    boolean isLoaded();
}
