/*
 * A ProtoLiteBuilder that starts from OptionsMessage's default instance.
 */
package unnamed;

public final class DefaultOptions extends ProtoLiteBuilder implements ProtoMessageAccessor {
    public DefaultOptions() {
        super(OptionsMessage.getDefaultInstance());
    }
}
