/*
 * Builder for a lite protobuf message, seeded with ResultDefaults' default instance.
 */
package unnamed;

public final class ResultProtoMessage extends LiteMessageBuilder implements MessageLiteOrBuilder {

  public ResultProtoMessage() {
    super(ResultDefaults.getDefaultInstance());
  }
}
