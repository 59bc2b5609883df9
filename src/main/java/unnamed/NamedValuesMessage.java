/*
 * Message type with a name string, three long values and a bit field. Its single default instance
 * is created and passed to GeneratedMessageLite.k when the class loads. Other code reaches that
 * instance through getDefaultInstance or through the numbered requests answered by m.
 */
package unnamed;

public final class NamedValuesMessage extends GeneratedMessageLite
    implements NamedValuesMessageOrBuilder {
  private static final NamedValuesMessage DEFAULT_INSTANCE;
  private int bitField;
  private String name_ = "";
  private long firstValue;
  private long secondValue;
  private long thirdValue;

  // Returns the object requested by the given operation number.
  @Override
  public final Object m(int method, Object arg0, Object arg1) {
    // arg0 and arg1 are not read, and any number without a case, 2 included, falls to the default
    // branch and returns null.
    switch (method) {
      case 1:
        return (byte) 1;
      case 3:
        Object[] objects = {"", "", "", "", ""};
        NamedValuesMessage defaultInstance = DEFAULT_INSTANCE;
        return new RawMessageInfo(defaultInstance, "", objects);
      case 4:
        return new NamedValuesMessage();
      case 5:
        return new NamedValuesMessageBuilder();
      case 6:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  public static NamedValuesMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static {
    NamedValuesMessage generatedMessage = new NamedValuesMessage();
    DEFAULT_INSTANCE = generatedMessage;
    GeneratedMessageLite.k(NamedValuesMessage.class, generatedMessage);
  }
}
