/*
 * Holds component providers; the list gets one ConfiguredComponent when the config is enabled and
 * stays empty otherwise.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ComponentList implements ComponentSource {
    public final List providers = new ArrayList();

    public ComponentList(Context context, ComponentConfig config) {
        if (config.isEnabled()) {
            providers.add(new ConfiguredComponent(context, config));
        }
    }
 }
