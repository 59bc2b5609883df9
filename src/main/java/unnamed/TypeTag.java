/*
 * Records which constructor overload was used, ignoring the argument's contents.
 */
package unnamed;

public final class TypeTag {
    public final int variant;

    public TypeTag() {
        this.variant = 0;
    }

    public TypeTag(byte[] bytes) {
        this.variant = 1;
    }

    public TypeTag(char[] chars) {
        this.variant = 2;
    }
}
