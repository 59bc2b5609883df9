package unnamed;

/**
 * The frame's lines (BitmapCropper.toTextLines) under the name that the green book and Uganda ID
 * readers use.
 */
public final class FrameTextUtils {

    private FrameTextUtils() {
    }

    public static ImageFrame.TextLine[] extractLines(ImageFrame frame) { return BitmapCropper.toTextLines(frame); }
}
