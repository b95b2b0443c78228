/*
 * Base for the application class that builds the app-wide dependency component from the
 * application context and the database, REST, shared-preferences and tracking modules. The
 * component is built lazily by the manager. onCreate requests it once, guarded by the injected
 * flag, before the superclass onCreate runs.
 */
package com.lanvirix.android.hiddencamera;

import android.app.Application;

import com.lanvirix.android.hiddencamera.arch.modules.DatabaseModule;
import com.lanvirix.android.hiddencamera.arch.modules.RestModule;
import com.lanvirix.android.hiddencamera.arch.modules.SharePreferencesModule;
import com.lanvirix.android.hiddencamera.arch.modules.TrackingServiceModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_App extends Application
        implements GeneratedComponentManager {

    /**
     * The factory lambda runs only when generatedComponent is first called, and the manager keeps
     * the built instance, so later calls return that same component.
     */
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(() -> new SingletonCImpl(new ApplicationContextModule(this),
                    new DatabaseModule(), new RestModule(), new SharePreferencesModule(),
                    new TrackingServiceModule()));

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    /**
     * Set on the first onCreate, so later calls skip the component request.
     */
    public boolean injected = false;
    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            // Builds the application component on first start
            App_GeneratedInjector injector = (App_GeneratedInjector) this.generatedComponent();
        }
        // Platform setup runs after the component request on every call, whether or not the guard
        // fired.
        super.onCreate();
    }
}
