/*
 * Builder that starts from OcrConfigMessage's default instance.
 */
package unnamed;

public final class ProtoLiteBuilder extends AbstractLiteBuilder
    implements MessageOrBuilder
{
    public ProtoLiteBuilder()
    {
        super(OcrConfigMessage.getDefaultInstance());
    }
}
