/*
 * Builder whose constructor passes ProtoMessageLiteDefaults' default instance to its superclass.
 */
package unnamed;

public final class ProtoMessageLite2 extends LiteMessageBuilder implements MessageOrBuilder {
  public ProtoMessageLite2() {
    super(ProtoMessageLiteDefaults.getDefaultInstance());
  }
}
