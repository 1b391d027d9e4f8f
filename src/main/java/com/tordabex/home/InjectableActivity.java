/*
 * Wires Hilt injection by hand. The constructor registers a listener so that the first available
 * context triggers inject, which casts the generated component to NewMainInjector and injects this
 * object as a NewMainActivity. The component manager is created lazily and backs
 * generatedComponent. The default ViewModel factory comes from Hilt's activity factories.
 */
package com.tordabex.home;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class for activities that need to use dependency injection.
 */
abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    private final Object lock = new Object();
    private volatile ActivityComponentManager componentManager;
    /**
     * Guards inject so that a repeated context callback does not inject twice.
     */
    private boolean injected = false;

    InjectableActivity() {
        registerInjectListener();
    }

    // Injects as soon as a context becomes available to the activity.
    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    // Lazily creates the component manager once (double-checked locking).
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Subclasses may override this to supply another manager; componentManager calls it at most
     * once, under the lock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The concrete subclass must be a NewMainActivity, because the unsafeCast result is
     * cast-checked when passed to inject.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((NewMainInjector) generatedComponent()).inject(UnsafeCasts.<NewMainActivity>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this);
    }
}
