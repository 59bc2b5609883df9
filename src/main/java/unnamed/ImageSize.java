package unnamed;

/**
 * A width and height in pixels, written as "1920x1080".
 */
public class ImageSize {
    public final int width;
    public final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Reads "1920x1080" (or "1920*1080"); anything else throws NumberFormatException.
     */
    public static ImageSize parseSize(String value) {
        int separator = value.indexOf('x') >= 0 ? value.indexOf('x') : value.indexOf('*');
        if (separator < 0) {
            throw new NumberFormatException("Invalid size: \"" + value + "\"");
        }
        return new ImageSize(Integer.parseInt(value.substring(0, separator)), Integer.parseInt(value.substring(separator + 1)));
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
