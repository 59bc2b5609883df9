/*
 * Declares two boolean queries, isReady and isValid, for an implementer to answer.
 */
package unnamed;

public interface ReadyCheck {
    boolean isReady();
    boolean isValid();
}
