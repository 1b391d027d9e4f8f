/*
 * Wires a detail page fragment into Hilt: the first attach wraps the host context and then has the
 * fragment's component inject it as an AppActivityDetailPage, once. A lazily built component
 * manager backs both generatedComponent and that injection, while getContext and the layout
 * inflater hand out the wrapped context; getContext returns null before attach.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import sk.landetia.martin.apkanalyzer.ui.appdetail.page.AppDetailPageFragment;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.AppDetailPageFragmentViewModel;

public abstract class BaseActivityPageFragment<VM extends AppDetailPageFragmentViewModel, BINDING extends ViewDataBinding> extends AppDetailPageFragment<VM, BINDING> implements GeneratedComponentManager<Object> {
    /**
     * Wrapped host context; null until the first onAttach, and never replaced after that.
     */
    private ContextWrapper baseContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Keeps the injector from running more than once, even across repeated attaches.
     */
    private boolean injected = false;

    private void initBaseContext() {
        // Only the first attach wraps the context and injects; later attaches keep the first
        // wrapper.
        if (baseContext == null) {
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectIfNeeded();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked creation: the volatile read skips the lock once the manager is set, and
        // the second check under the lock stops racing callers from building two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // Set before calling the injector so that a nested call back into this method cannot
            // inject a second time.
            injected = true;
            // Throws ClassCastException unless the component implements ActivityPageInjector and
            // this object is an AppActivityDetailPage.
            ActivityPageInjector injector = (ActivityPageInjector) generatedComponent();
            injector.injectActivityPage((AppActivityDetailPage) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = baseContext;
        // Rejects a reattach to a different Activity than the one the stored wrapper came from,
        // because the kept wrapper would still point at the old one.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initBaseContext();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initBaseContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(
            Bundle savedInstanceState) {
        // Inflater bound to this fragment's wrapped context
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super
                .onGetLayoutInflater(savedInstanceState), this));
    }

}
