package sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.i0;

import g.a.b.c.d.f_2;
import g.a.c.c_2;
import g.a.c.d_2;
import g.a.c.e_2;

import sk.landetia.martin.apkanalyzer.ui.appdetail.page.AppDetailPageFragment;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.AppDetailPageFragmentViewModel;

/**
 * Fields are injected on the first attach. Only AppActivityDetailPage can extend this, because
 * injectIfNeeded casts this to it.
 */
public abstract class BaseActivityPageFragment<VM extends AppDetailPageFragmentViewModel, BINDING extends ViewDataBinding> extends AppDetailPageFragment<VM, BINDING> implements c_2 {
    private ContextWrapper baseContext;
    private volatile f_2 componentManager;
    private final Object componentLock = new Object();
    /**
     * This is set before injecting, so injection runs at most once per instance.
     */
    private boolean injected = false;

    private void initBaseContext() {
        // The context is wrapped only once, and later attaches reuse the first wrapper.
        if (baseContext == null) {
            baseContext = f_2.b(super.getContext(), this);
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
    public i0.b getDefaultViewModelProviderFactory() {
        return g.a.b.c.c.a.b(this);
    }

    /**
     * Double-checked locking on a volatile field means createComponentManager runs at most once,
     * even with concurrent callers.
     */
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

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            // This throws ClassCastException unless the component implements ActivityPageInjector.
            ActivityPageInjector injector = (ActivityPageInjector) generatedComponent();
            e_2.a(this);
            injector.injectActivityPage(((AppActivityDetailPage) this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = baseContext;
        // A repeat attach must map to the same activity as the existing wrapper, otherwise the
        // check gets false.
        d_2.c(wrappedContext == null || f_2.d(wrappedContext) == activity,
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
        return LayoutInflater.from(f_2.c(super
                .onGetLayoutInflater(savedInstanceState), this));
    }

}
