/*
 * Builds the application's Hilt component on first use and injects the running application with it
 * during onCreate. A supplier creates the component, and generatedComponent hands out the one the
 * manager holds.
 */
package com.tordabex;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class ComponentApplication extends Application implements GeneratedComponentManagerHolder {

    // Builds the application component lazily, on first request
    private final ApplicationComponentManager componentManagerHolder =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    // Gives the component this application through ApplicationContextModule, so
                    // the component can supply it as its context.
                    AppComponent.Builder builder = AppComponent.builder();
                    builder.setApplicationModule(new ApplicationContextModule(ComponentApplication.this));
                    return builder.build();
                }
            });

    public final ApplicationComponentManager componentManager() {
        return componentManagerHolder;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Injection runs before super.onCreate, so injected fields are filled before later startup
     * code uses them; the cast only succeeds when the concrete application is an AssistantApp.
     */
    @Override
    public void onCreate() {
        ((AssistantEntryPoint) generatedComponent()).inject(UnsafeCasts.<AssistantApp>unsafeCast(ComponentApplication.this));
        super.onCreate();
    }
}
