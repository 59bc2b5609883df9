/*
 * Factory whose create call builds a ComponentInstance from the shared ComponentContainer's
 * application context, the container's ComponentDependency, new ComponentSettings made from that
 * context and the options, and the options' key.
 */
package unnamed;

import android.content.Context;

public final class ComponentFactoryImpl extends ComponentFactoryBase
{
    @Override
    public final Object create(Object input)
    {
        // The input must be a ComponentOptions; any other type throws ClassCastException.
        ComponentOptions componentOptions = (ComponentOptions)input;
        Object instanceLock = ComponentInstance.lock;
        ComponentContainer container = ComponentContainer.getInstance();
        Context context = ComponentContainer.getInstance().getApplicationContext();
        ComponentSettings settings = new ComponentSettings(context, componentOptions);
        String key = componentOptions.getKey();
        Context containerContext = container.getApplicationContext();
        ComponentDependency dependency = container.get(ComponentDependency.class);

        return new ComponentInstance(containerContext, dependency, settings, key);

    }
}
