package unnamed;

public final class TextRecognizerOptionsBuilder extends GeneratedBuilder<TextRecognizerOptions, TextRecognizerOptionsBuilder> implements MessageBuilderMarker {
    public TextRecognizerOptionsBuilder() {
        super(TextRecognizerOptions.getDefaultInstance());
    }
}
