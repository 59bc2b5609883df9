/*
 * A message builder that starts from ProtoMessage's default instance.
 */
package unnamed;

public final class OptionsBuilder extends MessageBuilderBase implements MessageView {
    public OptionsBuilder() {
        super(ProtoMessage.getDefaultInstance());
    }
}
