/*
 * Builder for a lite protobuf message, seeded with StatusDefaults' default instance.
 */
package unnamed;

public final class StatusProtoMessage extends LiteMessageBuilder implements MessageLiteOrBuilder {

  public StatusProtoMessage() {
    super(StatusDefaults.getDefaultInstance());
  }
}
