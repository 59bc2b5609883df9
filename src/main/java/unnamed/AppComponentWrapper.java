/*
 * Adapts a ModelWrapper to the AppComponent interface, with start and stop forwarding to the
 * wrapped model's app runtime.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

import org.checkerframework.dataflow.qual.Pure;

public class AppComponentWrapper implements AppComponent {
    public final ModelWrapper appComponent;

    public AppComponentWrapper(ModelWrapper appModel) {
        super();
        // A null model is rejected here with a NullPointerException whose message is "null
        // reference", so start and stop can dereference appComponent without a check.
        Objects.requireNonNull(appModel, "null reference");
        this.appComponent = appModel;
    }

    public void start() {
        this.appComponent.getAppRuntime().start();
    }

    public void stop() {
        this.appComponent.getAppRuntime().stop();
    }

    @Override
    @Pure
    public final Context getContext() {
        throw null;
    }

    @Override
    @Pure
    public final Clock getClock() {
        throw null;
    }

    @Override
    @Pure
    public final ServiceContext getAppRuntime() {
        throw null;
    }

    @Override
    @Pure
    public final DataStore getDataStore() {
        throw null;
    }

    @Override
    @Pure
    public final LogSink getLogger() {
        throw null;
    }
}
