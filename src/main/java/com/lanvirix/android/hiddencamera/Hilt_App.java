package com.lanvirix.android.hiddencamera;

import android.app.Application;

import com.facebook.AuthenticationTokenCache;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_App extends Application
        implements GeneratedComponentManager {

    public final FragmentComponentManager componentManager =
            new FragmentComponentManager(new AuthenticationTokenCache(20, this));

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    public boolean injected = false;
    @Override
    public void onCreate() {
        // The flag keeps the component from being built twice if onCreate runs again on the same
        // instance.
        if (!injected) {
            injected = true;
            // Builds the application component on first start
            App_GeneratedInjector injector = (App_GeneratedInjector) this.generatedComponent();
        }
        // Injection happens before super.onCreate so subclasses see injected state when their
        // onCreate body runs.
        super.onCreate();
    }
}
