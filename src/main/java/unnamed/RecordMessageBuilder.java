/*
 * Builds its base from RecordMessage's default instance and adds nothing else.
 */
package unnamed;

public final class RecordMessageBuilder extends BaseActivity implements MessageAccessor {
    public RecordMessageBuilder() {
        super(RecordMessage.getDefaultInstance());
    }
}
