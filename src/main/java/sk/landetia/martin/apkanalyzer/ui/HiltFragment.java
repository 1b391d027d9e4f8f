/*
 * Base for fragments that take their dependencies from a Hilt fragment component. On the first
 * attach it wraps the host context with the component manager and injects once through
 * inject(component); getContext, the layout inflater and the default view model factory all go
 * through Hilt after that. The component manager is created lazily and shared across threads,
 * while the wrapper and the injected flag belong to the main thread's attach steps.
 */
package sk.landetia.martin.apkanalyzer.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of a fragment: wraps its context with the fragment component and injects it once,
 * on the first attach, through inject(component).
 */
public abstract class HiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();
    /**
     * volatile so that a thread seeing it non-null also sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Stays null until the first attach, so getContext returns null before that point.
     */
    private ContextWrapper contextWrapper;
    private boolean injected;

    /**
     * Casts the component to this fragment's injector and injects this fragment.
     */
    protected abstract void inject(Object component);

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is only taken while the manager is still missing, and
        // the second check keeps two threads from building two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns the Hilt wrapper rather than the raw host context, so lookups made through it
        // can reach the component.
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if the fragment comes back attached to a different activity, since the wrapper and
        // injected objects belong to the first one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // In AndroidX, super.onAttach(context) already calls onAttach(Activity) when the host is
        // an activity, so this call then finds the wrapper set and does nothing.
        initContext();
    }

    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // injected ensures members are injected only once, even if the wrapper path runs
            // again.
            if (!injected) {
                injected = true;
                inject(generatedComponent());
            }
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflated views get a Hilt-wrapped context, so views inflated from this fragment's
        // layouts can take injection as well.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }
}
