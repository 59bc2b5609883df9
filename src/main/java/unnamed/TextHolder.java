/*
 * Mutable holder for one string, null until it is assigned.
 */
package unnamed;

public class TextHolder {
    public String text;

    public TextHolder() {
    }
}
