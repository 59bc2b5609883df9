/*
 * Turns an error body into a Double by parsing its whole string content with Double.valueOf, so
 * non-numeric text throws NumberFormatException.
 */
package unnamed;

public final class DoubleValueConverter implements Converter<ErrorBody, Double> {
  public static final DoubleValueConverter INSTANCE = new DoubleValueConverter();
  @Override
  public Double convert(ErrorBody value) {
    return Double.valueOf(value.string());
  }
}
