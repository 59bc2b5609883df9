package unnamed;

/**
 * Wraps the ExtendedSettingsFields default instance and adds no state of its own.
 */
public final class StdDefaultSettingsExt extends BaseActivity implements MessageLiteInterface {

  // Starts from the default ExtendedSettingsFields instance.
  public StdDefaultSettingsExt() {
    super(ExtendedSettingsFields.defaultInstance());
  }
}
