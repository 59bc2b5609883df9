/*
 * Builder whose constructor passes ProtoMessageLiteDefaultsTwo's default instance to its
 * superclass.
 */
package unnamed;

public final class ProtoMessageLiteTwo extends AbstractLiteBuilder implements MessageOrBuilder {

  public ProtoMessageLiteTwo() {
    super(ProtoMessageLiteDefaultsTwo.getDefaultInstance());
  }
}
