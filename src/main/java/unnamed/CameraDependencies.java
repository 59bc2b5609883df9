/*
 * Immutable holder that passes an Android context and two component providers together; none of
 * the three is checked for null.
 */
package unnamed;

import android.content.Context;

public class CameraDependencies {
    public final Context context;
    public final ComponentProvider primaryProvider;
    public final ComponentProvider secondaryProvider;

    public CameraDependencies(Context ctx, ComponentProvider depProviderA, ComponentProvider depProviderB) {
        context = ctx;
        primaryProvider = depProviderA;
        secondaryProvider = depProviderB;
    }
}
