/*
 * Supplies a Fragment's lifecycle, saved-state registry, view-model store and default view-model
 * factory. The lifecycle tracker and saved-state controller are created lazily and together, on
 * the first call to any getter that calls ensureInitialized. handleLifecycleEvent reads the
 * tracker without initializing it, so one of those getters or ensureInitialized must run before
 * any event is delivered.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

public class FragmentLifecycleDelegate implements FactoryOwner, SavedStateOwner, ResourceCacheOwner {
    public final Fragment fragment;
    public LifecycleTracker lifecycleRegistry = null;
    public SavedStateController savedStateController = null;
    public ViewModelProvider.Factory defaultFactory;
    public final ResourceCache viewModelStore;

    public FragmentLifecycleDelegate(Fragment fragment, ResourceCache resourceCache) {
        this.fragment = fragment;
        this.viewModelStore = resourceCache;
    }

    @Override
    public SavedStateStore getSavedStateStore() {
        ensureInitialized();
        return this.savedStateController.registry;
    }

    @Override
    public Lifecycle getLifecycle() {
        ensureInitialized();
        return this.lifecycleRegistry;
    }

    @Override
    public ViewModelProvider.Factory getDefaultFactory() {
        ViewModelProvider.Factory currentFactory = this.fragment.P6();
        // A factory from P6() that differs from the fragment's d0 field takes precedence; it
        // replaces any cached factory and is returned directly.
        if (!currentFactory.equals(this.fragment.d0)) {
            this.defaultFactory = currentFactory;
            return currentFactory;
        } else if (this.defaultFactory == null) {
            Application application = null;
            Context applicationContext = this.fragment.Xj().getApplicationContext();
            // Application is itself a ContextWrapper, so the ContextWrapper test comes first and
            // the Application test second. The loop unwraps base contexts until it finds an
            // Application or reaches a non-wrapper, which leaves application null.
            while (true) {
                if (!(applicationContext instanceof ContextWrapper)) {
                    break;
                } else if (applicationContext instanceof Application) {
                    application = (Application) applicationContext;
                    break;
                } else {
                    applicationContext = ((ContextWrapper) applicationContext).getBaseContext();
                }
            }
            // Built once and cached, so later calls reuse it until a differing P6() factory
            // replaces it.
            this.defaultFactory = new StateViewModelFactory(application, this, this.fragment.r);
        }
        return this.defaultFactory;
    }

    @Override
    public ResourceCache getResourceCache() {
        ensureInitialized();
        return this.viewModelStore;
    }

    public void handleLifecycleEvent(Lifecycle.Event event) {
        LifecycleTracker registry = this.lifecycleRegistry;
        // The tracker's thread check runs first, with the method name passed as its label, and
        // only then is the state changed.
        registry.checkThread("handleLifecycleEvent");
        // Moves to the state the event leads to, for example ON_START leads to STARTED.
        registry.moveToState(event.getTargetState());
    }

    public void ensureInitialized() {
        // The tracker and the controller are created together, so savedStateController is non-null
        // whenever lifecycleRegistry is.
        if (this.lifecycleRegistry == null) {
            this.lifecycleRegistry = new LifecycleTracker(this);
            this.savedStateController = new SavedStateController(this);
        }
    }
}
