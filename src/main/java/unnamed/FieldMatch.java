package unnamed;

/**
 * A line that is like a label, with how alike they are (0 to 1).
 */
public class FieldMatch {
    public final float score;
    public final ImageFrame.TextLine line;

    public FieldMatch(Float score, ImageFrame.TextLine line) {
        this.score = score;
        this.line = line;
    }
}
