/*
 * Base fragment that adds Hilt injection to a FeatureFragment. On the first onAttach it wraps the
 * host context and then injects the fragment's members through a FragmentComponentManager that is
 * built lazily. getContext returns that wrapper, so it is null before attach. Layout inflaters and
 * the default ViewModel factory also go through Hilt. The cast in inject means any subclass must
 * be a MainAppListFragment.
 */
package sk.landetia.martin.apkanalyzer.ui.applist.main;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import core.app.shared.common.ui.base.FeatureFragment;
import core.app.shared.common.ui.base.FeatureViewModel;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltInjectedFragment<VM extends FeatureViewModel> extends FeatureFragment<VM> implements GeneratedComponentManager<Object> {

    /**
     * Set once on the first attach and never replaced afterwards.
     */
    private ContextWrapper contextWrapper;

    /**
     * volatile so the unlocked first read in getComponentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Stops inject from running twice, for example when both onAttach overloads reach initContext.
     */
    private boolean injected = false;

    private void initContext() {
        // The null check makes a second attach a no-op, so the first wrapper is kept and inject
        // runs only once.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns the Hilt wrapper instead of the raw host context.
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    // Lazily created with double-checked locking.
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable hook; getComponentManager calls it while holding componentLock.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Injects the fragment's members once, through the generated component.
    protected void inject() {
        if (!injected) {
            // The flag is set before the component call, so a later call skips injection even if
            // this one throws.
            injected = true;
            // Throws ClassCastException unless the component implements MainFragmentComponent and
            // this fragment is a MainAppListFragment.
            MainFragmentComponent component = (MainFragmentComponent) generatedComponent();
            component.injectMainFragment((MainAppListFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a reattach to a different activity; on the first attach contextWrapper is still
        // null, so the check passes.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Each inflater gets a new wrapper around the superclass inflater's context, so inflated
        // views see the Hilt-aware context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

}
