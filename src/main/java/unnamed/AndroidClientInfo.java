/*
 * Holds one client's device and app description in twelve final, nullable fields: an Integer SDK
 * level and eleven strings covering hardware, build, locale, country, network code and application
 * build. The package-private constructor sets every field once, and each getter overrides
 * ClientInfo2 by returning its field. equals compares against any ClientInfo2 through its getters,
 * field by field in declaration order. hashCode mixes the same fields in the same order, so
 * instances with equal fields get equal hashes.
 */
package unnamed;

public final class AndroidClientInfo extends ClientInfo2 {

  public final Integer sdkVersion;

  public final String model;

  public final String hardware;

  public final String device;

  public final String product;

  public final String osBuild;

  public final String manufacturer;

  public final String fingerprint;

  public final String locale;

  public final String country;

  public final String mccMnc;

  public final String applicationBuild;

  /**
   * Package-private, so only code in this package can build one. Arguments are stored as given
   * with no null or format checks, so any field may be null.
   */
  AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
    this.sdkVersion = sdkVersion;
    this.model = model;
    this.hardware = hardware;
    this.device = device;
    this.product = product;
    this.osBuild = osBuild;
    this.manufacturer = manufacturer;
    this.fingerprint = fingerprint;
    this.locale = locale;
    this.country = country;
    this.mccMnc = mccMnc;
    this.applicationBuild = applicationBuild;
  }

  /**
   * Each getter returns its stored field as is; equals below reads the compared object only
   * through getters like these, never through its fields.
   */
  @Override
  public final String getApplicationBuild() {
    return applicationBuild;
  }

  @Override
  public final String getCountry() {
    return country;
  }

  @Override
  public final String getDevice() {
    return device;
  }

  @Override
  public final String getFingerprint() {
    return fingerprint;
  }

  @Override
  public final String getHardware() {
    return hardware;
  }

  @Override
  public final String getLocale() {
    return locale;
  }

  @Override
  public final String getManufacturer() {
    return manufacturer;
  }

  @Override
  public final String getMccMnc() {
    return mccMnc;
  }

  @Override
  public final String getModel() {
    return model;
  }

  @Override
  public final String getOsBuild() {
    return osBuild;
  }

  @Override
  public final String getProduct() {
    return product;
  }

  @Override
  public final Integer getSdkVersion() {
    return sdkVersion;
  }

  /**
   * Returns true at once for the same reference. Otherwise any ClientInfo2, not only an
   * AndroidClientInfo, compares equal when all twelve values match. A null argument fails the
   * instanceof test.
   */
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof ClientInfo2) {
      ClientInfo2 clientInfo = (ClientInfo2) obj;
      Integer num = this.sdkVersion;
      // Every level uses the same rule: a null field matches only a null getter result, and a
      // non-null one uses equals, so Integer 30 matches another Integer 30 held as a distinct
      // object. The first mismatch drops through to the final false.
      if (num == null ? clientInfo.getSdkVersion() == null : num.equals(clientInfo.getSdkVersion())) {
        String str = this.model;
        if (str == null ? clientInfo.getModel() == null : str.equals(clientInfo.getModel())) {
          String str2 = this.hardware;
          if (str2 == null ? clientInfo.getHardware() == null : str2.equals(clientInfo.getHardware())) {
            String str3 = this.device;
            if (str3 == null ? clientInfo.getDevice() == null : str3.equals(clientInfo.getDevice())) {
              String str4 = this.product;
              if (str4 == null ? clientInfo.getProduct() == null : str4.equals(clientInfo.getProduct())) {
                String str5 = this.osBuild;
                if (str5 == null ? clientInfo.getOsBuild() == null : str5.equals(clientInfo.getOsBuild())) {
                  String str6 = this.manufacturer;
                  if (str6 == null ? clientInfo.getManufacturer() == null : str6.equals(clientInfo.getManufacturer())) {
                    String str7 = this.fingerprint;
                    if (str7 == null ? clientInfo.getFingerprint() == null : str7.equals(clientInfo.getFingerprint())) {
                      String str8 = this.locale;
                      if (str8 == null ? clientInfo.getLocale() == null : str8.equals(clientInfo.getLocale())) {
                        String str9 = this.country;
                        if (str9 == null ? clientInfo.getCountry() == null : str9.equals(clientInfo.getCountry())) {
                          String str10 = this.mccMnc;
                          if (str10 == null ? clientInfo.getMccMnc() == null : str10.equals(clientInfo.getMccMnc())) {
                            String str11 = this.applicationBuild;
                            if (str11 == null ? clientInfo.getApplicationBuild() == null : str11.equals(clientInfo.getApplicationBuild())) {
                              return true;
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached for null, for anything that is not a ClientInfo2, or when any one field differs.
    return false;
  }

  /**
   * A null field contributes 0. The hash starts as h = hash(sdkVersion) ^ 1000003, and each later
   * field applies h = h * 1000003 ^ hash(field), eleven multiplications in all, with int overflow
   * wrapping silently. With every field null the result is 1000003 raised to the twelfth power,
   * wrapped to 32 bits.
   */
  public final int hashCode() {
    Integer num = this.sdkVersion;
    int hashCode = num == null ? 0 : num.hashCode();
    String str = this.model;
    int hashCode2 = str == null ? 0 : str.hashCode();
    String str2 = this.hardware;
    int hashCode3 = str2 == null ? 0 : str2.hashCode();
    String str3 = this.device;
    int hashCode4 = str3 == null ? 0 : str3.hashCode();
    String str4 = this.product;
    int hashCode5 = str4 == null ? 0 : str4.hashCode();
    String str5 = this.osBuild;
    int hashCode6 = str5 == null ? 0 : str5.hashCode();
    String str6 = this.manufacturer;
    int hashCode7 = str6 == null ? 0 : str6.hashCode();
    String str7 = this.fingerprint;
    int hashCode8 = str7 == null ? 0 : str7.hashCode();
    String str8 = this.locale;
    int hashCode9 = str8 == null ? 0 : str8.hashCode();
    String str9 = this.country;
    int hashCode10 = str9 == null ? 0 : str9.hashCode();
    String str10 = this.mccMnc;
    int hashCode11 = str10 == null ? 0 : str10.hashCode();
    String str11 = this.applicationBuild;
    // The nesting fixes the field order, so swapping two field hashes changes the result. A new
    // field has to go into equals and into this chain at the same position so that equal objects
    // keep equal hashes.
    return ((hashCode11 ^ ((((((((((((((((((((hashCode ^ 1000003) * 1000003) ^ hashCode2) * 1000003) ^ hashCode3) * 1000003) ^ hashCode4) * 1000003) ^ hashCode5) * 1000003) ^ hashCode6) * 1000003) ^ hashCode7) * 1000003) ^ hashCode8) * 1000003) ^ hashCode9) * 1000003) ^ hashCode10) * 1000003)) * 1000003) ^ (str11 != null ? str11.hashCode() : 0);
  }

  public final String toString() {
    // String concatenation prints a null field as the text null rather than throwing.
    return "AndroidClientInfo{sdkVersion=" + this.sdkVersion + ", model=" + this.model + ", hardware=" + this.hardware + ", device=" + this.device + ", product=" + this.product + ", osBuild=" + this.osBuild + ", manufacturer=" + this.manufacturer + ", fingerprint=" + this.fingerprint + ", locale=" + this.locale + ", country=" + this.country + ", mccMnc=" + this.mccMnc + ", applicationBuild=" + this.applicationBuild + "}";
  }
}
