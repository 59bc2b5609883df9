package unnamed;

/**
 * An ImageSize under the name that PreferenceUtils reads stored sizes with.
 */
public class wg2 extends ImageSize {

    public wg2(int width, int height) {
        super(width, height);
    }

    public static wg2 a(String value) {
        ImageSize size = parseSize(value);
        return new wg2(size.width, size.height);
    }
}
