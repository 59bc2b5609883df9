package unnamed;

/**
 * Where a document lies around an anchor rect (the portrait or the MRZ), in multiples of the
 * anchor's width and height: left and top of the document from the anchor, and its width and
 * height.
 */
public class CropOffsets {
    public final double left;
    public final double top;
    public final double width;
    public final double height;

    public CropOffsets(double left, double top, double width, double height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }
}
