package sk.landetia.martin.apkanalyzer.ui.appdetail.page.receiver;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import g.a.b.c.d.f_2;
import g.a.c.c_2;
import g.a.c.d_2;
import g.a.c.e_2;

import sk.landetia.martin.apkanalyzer.ui.appdetail.page.AppDetailPageFragment;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.AppDetailPageFragmentViewModel;

/**
 * Base for ReceiverDetailFragment only; injectOnce casts this to it, so other subclasses fail
 * there.
 */
public abstract class HiltReceiverDetailFragment<VM extends AppDetailPageFragmentViewModel, BINDING extends ViewDataBinding> extends AppDetailPageFragment<VM, BINDING> implements c_2 {
  private ContextWrapper componentContext;

  private final Object componentLock = new Object();

  private volatile f_2 componentManager;

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Null until the first attach creates the wrapped context.
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return g.a.b.c.c.a.b(this);
  }

  /**
   * Double-checked locking on the volatile field creates the manager at most once across threads.
   */
  public final f_2 componentManager() {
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

  private void initComponentContext() {
    // Both onAttach overloads land here; the null check limits wrapping and injection to the first
    // call.
    if (componentContext == null) {
      componentContext = f_2.b(super.getContext(), this);
      injectOnce();
    }
  }

  // Members are injected only on the first attach.
  protected void injectOnce() {
    if (!injected) {
      // Set before injecting, so a failing injection is never retried.
      injected = true;
      ReceiverDetailGeneratedInjector injector = (ReceiverDetailGeneratedInjector) generatedComponent();
      e_2.a(this);
      injector.injectFragment((ReceiverDetailFragment) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrappedActivity = componentContext;
    // Fails when a later attach brings a different activity than the one already wrapped.
    d_2.c(wrappedActivity == null || f_2.d(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(f_2.c(inflater, this));
  }
}
