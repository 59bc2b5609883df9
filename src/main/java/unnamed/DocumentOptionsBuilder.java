/*
 * Builder seeded, through BaseActivity's constructor, with the DocumentOptions default instance.
 */
package unnamed;

public final class DocumentOptionsBuilder extends BaseActivity implements MessageOrBuilder {
    public DocumentOptionsBuilder() {
        super(DocumentOptions.getDefaultInstance());
    }
}
