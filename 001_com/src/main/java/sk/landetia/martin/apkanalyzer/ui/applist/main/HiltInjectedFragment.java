package sk.landetia.martin.apkanalyzer.ui.applist.main;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import core.app.shared.common.ui.base.FeatureFragment;
import core.app.shared.common.ui.base.FeatureViewModel;
import g.a.b.c.d.f_2;

public abstract class HiltInjectedFragment<VM extends FeatureViewModel> extends FeatureFragment<VM> implements g.a.c.c_2 {

    private ContextWrapper contextWrapper;

    private volatile f_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    private void initContext() {
        // Both onAttach overloads call this; the null check makes wrapping and injection happen
        // only on the first attach.
        if (contextWrapper == null) {
            contextWrapper = f_2.b(super.getContext(), this);
            inject();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null until onAttach has run initContext.
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return g.a.b.c.c.a.b(this);
    }

    // Lazily created with double-checked locking.
    public final f_2 getComponentManager() {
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
     * Subclasses may override this; getComponentManager caches its result.
     */
    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    // Injects the fragment's members once, through the generated component.
    protected void inject() {
        // The flag is set before injecting, so repeated calls do nothing and a failed injection is
        // not retried.
        if (!injected) {
            injected = true;
            MainFragmentComponent component = ((MainFragmentComponent) generatedComponent());
            g.a.c.e_2.a(this);
            // Throws ClassCastException unless this instance is a MainAppListFragment.
            component.injectMainFragment((MainAppListFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition holds on the first attach or when attaching again to the same activity.
        g.a.c.d_2.c(
                contextWrapper == null || f_2.d(contextWrapper) == activity,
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
        return LayoutInflater.from(f_2.c(super.onGetLayoutInflater(savedInstanceState), this));
    }

}
