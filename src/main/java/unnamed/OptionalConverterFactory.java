/*
 * Retrofit converter factory that handles Optional<T> response types by wrapping whichever
 * converter Retrofit finds for T, so a null result becomes an empty Optional.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import javax.annotation.Nullable;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

/**
 * A {@linkplain Converter.Factory converter} which decodes a response body to Optional.
 */
@IgnoreJRERequirement
public final class OptionalConverterFactory extends Converter.Factory {
  public static final Converter.Factory INSTANCE = new OptionalConverterFactory();

  @Override
  public @Nullable Converter<ErrorBody, ?> responseBodyConverter(Type type,
      Annotation[] annotations, Retrofit retrofit) {

    // Returning null tells Retrofit this factory does not handle the type, so it goes on to the
    // next registered factory.
    if (ConverterUtils.getRawType(type) != Optional.class) {
      return null;
    }
    // For Optional<User>, the inner type is User; Retrofit is asked again for a User converter
    // with the same annotations.
    Type innerType = ConverterUtils.getParameterUpperBound(0, (ParameterizedType) type);
    Converter<ErrorBody, Object> innerConverter = retrofit.responseBodyConverter(
        innerType, annotations);

    return new OptionalResponseConverter<>(innerConverter);
  }

  @IgnoreJRERequirement
  public static final class OptionalResponseConverter<T> implements Converter<ErrorBody, Optional<T>> {
    public final Converter<ErrorBody, T> delegate;

    public OptionalResponseConverter(Converter<ErrorBody, T> delegate) {
      this.delegate = delegate;
    }

    @Override
    public Optional<T> convert(ErrorBody body) {
      // A null from the delegate becomes Optional.empty(); any other value is wrapped as present.
      return Optional.ofNullable(delegate.convert(body));
    }
  }
}
