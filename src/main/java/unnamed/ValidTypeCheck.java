/*
 * Accepts only the values 0, 1 and 3, through one shared instance.
 */
package unnamed;

public final class ValidTypeCheck implements xm5 {
    public static final xm5 INSTANCE = new ValidTypeCheck();

    @Override
    public final boolean a(int i) {
        return i == 0 || i == 1 || i == 3;
    }
}
