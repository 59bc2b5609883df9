/*
 * Builder constructed around TextRecognitionMessage's default instance, which it passes to
 * BaseActivity.
 */
package unnamed;

public final class TextRecognitionMessageBuilder extends BaseActivity implements MessageOrBuilder {
    public TextRecognitionMessageBuilder() {
        super(TextRecognitionMessage.getDefaultInstance());
    }
}
