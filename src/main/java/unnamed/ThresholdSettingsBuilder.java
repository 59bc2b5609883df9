/*
 * Message builder seeded with the default ThresholdOptions instance.
 */
package unnamed;

public final class ThresholdSettingsBuilder extends MessageLiteBuilder implements MessageOrBuilder {
    public ThresholdSettingsBuilder() {
        super(ThresholdOptions.getDefaultInstance());
    }
}
