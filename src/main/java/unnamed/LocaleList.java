/*
 * Gives locales by position and count, along with an untyped value.
 */
package unnamed;

import java.util.Locale;

public interface LocaleList {
    Locale get(int index);

    int size();

    Object getValue();
}
