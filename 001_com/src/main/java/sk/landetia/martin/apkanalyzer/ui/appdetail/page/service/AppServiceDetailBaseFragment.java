package sk.landetia.martin.apkanalyzer.ui.appdetail.page.service;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import g.a.b.c.c.a;
import g.a.b.c.d.f_2;
import g.a.c.c_2;
import g.a.c.d_2;
import g.a.c.e_2;

import sk.landetia.martin.apkanalyzer.ui.appdetail.page.AppDetailPageFragment;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.AppDetailPageFragmentViewModel;

// Wraps the fragment's context and injects the fragment once, on first attach.
public abstract class AppServiceDetailBaseFragment<VM extends AppDetailPageFragmentViewModel, BINDING extends ViewDataBinding> extends AppDetailPageFragment<VM, BINDING> implements c_2 {
  private ContextWrapper contextWrapper;

  private boolean injected;

  /**
   * Volatile so the unlocked first null check sees a fully built manager.
   */
  private volatile f_2 componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Double-checked locking: at most one manager is created per fragment, even across threads.
   */
  public final f_2 componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    // The flag is set before the call, so a re-entrant inject() cannot inject twice.
    if (!injected) {
      injected = true;
      ((AppServiceDetailInjector) generatedComponent()).injectService((AppServiceDetailFragment) e_2.a(this));
    }
  }

  private void initializeContext() {
    // The wrapper is built only once; later attaches keep it and skip injection.
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.getContext(), this);
      inject();
    }
  }
  @Override
  public Context getContext() {
    // Null until the first onAttach has run.
    return contextWrapper;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // A later attach must pass the activity that the existing wrapper yields; the first attach
    // always passes.
    d_2.c(wrappedContext == null || f_2.d(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    return LayoutInflater.from(f_2.c(super.onGetLayoutInflater(bundle), this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return a.b(this);
  }
}
