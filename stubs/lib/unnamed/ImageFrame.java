package unnamed;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for ML Kit's recognised text (text recognition is a device-side model that Maven
 * Central doesn't serve), under the code's name: the frame's text as blocks of lines of elements,
 * each with its place in the frame. textBlocks and blocks are the same list; lines holds every
 * block's lines in order.
 */
public class ImageFrame {
    public final String text;
    public final List<List<TextLine>> textBlocks;
    public final List<List<TextLine>> blocks;
    public final List<TextLine> lines = new ArrayList<>();

    public ImageFrame(String text, List<List<TextLine>> textBlocks) {
        this.text = text;
        this.textBlocks = Collections.unmodifiableList(textBlocks);
        this.blocks = this.textBlocks;
        for (List<TextLine> block : textBlocks) {
            lines.addAll(block);
        }
    }

    public String getText() {
        return text;
    }

    /**
     * A word of a line, with its place in the frame.
     */
    public static class OcrWord {
        public final String text;
        public final Rect bounds;

        public OcrWord(String text, Rect bounds) {
            this.text = text;
            this.bounds = bounds;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * A word as a line lists it.
     */
    public static class TextElement extends OcrWord {
        public TextElement(String text, Rect bounds) {
            super(text, bounds);
        }
    }

    /**
     * A line of text, its place in the frame and its words.
     */
    public static class TextLine {
        public final String text;
        public final Rect bounds;
        public final List<TextElement> elements;

        public TextLine(String text, Rect bounds, List<TextElement> elements) {
            this.text = text;
            this.bounds = bounds;
            this.elements = elements;
        }

        public String getText() {
            return text;
        }

        public List<TextElement> getElements() {
            return elements;
        }
    }
}
