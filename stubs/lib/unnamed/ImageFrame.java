package unnamed;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for ML Kit's recognised text (text recognition is a device-side model that Maven
 * Central doesn't serve), under the code's name: the frame's text as blocks of lines of elements,
 * each with its place in the frame. The code also names this type OcrResult, RecognizedText,
 * TextScanResult and OcrDocument; its callers use this name. textBlocks and blocks are the same list; lines holds every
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
     * A piece of recognised text (a word, or a whole line), with its place in the frame.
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
     * A line of text, its place in the frame and its words (getWords and getElements are the same
     * list).
     */
    public static class TextLine extends OcrWord {
        public final List<TextElement> elements;

        public TextLine(String text, Rect bounds, List<TextElement> elements) {
            super(text, bounds);
            this.elements = elements;
        }

        public List<TextElement> getElements() {
            return elements;
        }

        public List<TextElement> getWords() {
            return elements;
        }

        /** The line's text as it was read. */
        public String getOriginalText() {
            return getText();
        }
    }
}
