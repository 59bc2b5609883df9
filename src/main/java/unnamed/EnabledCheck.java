/*
 * A single-method contract for anything that can report whether it is enabled.
 */
package unnamed;

public interface EnabledCheck {
    boolean isEnabled();
}
