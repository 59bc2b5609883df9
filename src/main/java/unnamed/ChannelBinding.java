/*
 * Ties a listener to a registrar by wrapping this binding in an sv6 handler and registering that
 * handler.
 */
package unnamed;

public final class ChannelBinding {

    public final mv6.b listener;
    public final MeasurementEventRegistrar registrar;
    public final sv6 handler;

    public ChannelBinding(MeasurementEventRegistrar registrar, mv6.b listener) {
        this.listener = listener;
        this.registrar = registrar;
        // The handler is built before registration because it is given this binding, whose fields
        // are already set.
        this.handler = new sv6(this);
        registrar.addEventListener(this.handler);
    }
}
