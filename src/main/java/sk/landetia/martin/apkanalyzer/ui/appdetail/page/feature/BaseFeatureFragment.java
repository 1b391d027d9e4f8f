/*
 * Gives feature-page fragments dependency injection through Hilt's FragmentComponentManager. On
 * the first attach, the host context is wrapped and the fragment's members are injected once, by
 * casting the component to FeatureFragmentInjector. Later attaches reuse that wrapper. The
 * component manager is created lazily under a lock and shared by generatedComponent and
 * getComponentManager. getContext, the default ViewModel factory and the layout inflater are all
 * routed through Hilt, so views and ViewModels see this fragment's component.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.feature;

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

@SuppressWarnings("unchecked")
public abstract class BaseFeatureFragment<VM extends AppDetailPageFragmentViewModel, BINDING extends ViewDataBinding> extends AppDetailPageFragment<VM, BINDING> implements GeneratedComponentManager<Object> {

    /**
     * Guards only the lazy creation of componentManager. The field's volatile modifier lets the
     * unlocked first check see a fully built instance.
     */
    private final Object componentLock = new Object();
    private boolean injected = false;
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;

    private void initContextWrapper() {
        // Both onAttach overloads call this, but the null check means wrapping and injection
        // happen only on the first attach.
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
        // Returns null before the first onAttach, because contextWrapper is only set there.
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from both creating one.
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

    // Injects the fragment's dependencies only once
    protected void inject() {
        if (!injected) {
            injected = true;
            FeatureFragmentInjector injector = (FeatureFragmentInjector) generatedComponent();
            // The first cast succeeds only if the component implements FeatureFragmentInjector.
            // The second throws ClassCastException for any subclass that is not a
            // FeatureDetailFragment.
            injector.inject((FeatureDetailFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException if the fragment is reattached to a different activity,
        // since its wrapper and injected members still belong to the first one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple"
                + " times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater so views inflated for this fragment get a context tied to its
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
