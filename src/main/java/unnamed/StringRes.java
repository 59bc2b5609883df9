/*
 * Gives three of the app's error-message string IDs plain static names that callers can read as
 * constants.
 */
package unnamed;

import com.jalmevex.mobile.R;

/**
 * String resources of the scanning SDK's environment loader.
 */
public final class StringRes {
    public static final int failureListenerNullError = R.string.failureListenerNullError;
    public static final int successListenerNullError = R.string.successListenerNullError;
    public static final int environmentModelNullError = R.string.environmentModelNullError;

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private StringRes() {
    }
}
