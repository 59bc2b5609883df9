package unnamed;

/**
 * Wraps the HeaderCommonFields default instance and adds no state of its own.
 */
public final class StdDefaultSettings extends BaseActivity implements MessageLiteInterface {

  // Starts from the default HeaderCommonFields instance.
  public StdDefaultSettings() {
    super(HeaderCommonFields.defaultInstance());
  }
}
