/*
 * Exposes one boolean flag read through a factory bound to a measurement URI, defaulting to true;
 * isEnabled reads the flag's value again on each call.
 */
package unnamed;

public final class MeasurementAndroidIdFlag implements EnabledCheck {
  public static final FlagValue<Boolean> measurementFlag;

  @Override
  public final boolean isEnabled() {
    return measurementFlag.get().booleanValue();
  }

  static {
    FlagFactory factory = new FlagFactory(FlagFactoryHelper.uriFor("com.google.android.gms.measurement"));
    measurementFlag = factory.booleanFlag("measurement.androidId.delete_feature", true);
    factory.booleanFlag("measurement.log_androidId_enabled", false);
  }
}
