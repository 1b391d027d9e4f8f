/*
 * Adds Hilt injection to a detail page fragment: on first attach it wraps the host context with
 * the lazily created component manager, then injects members once through the generated component.
 * getContext, view inflation and default ViewModel creation go through that wrapper or Hilt's
 * factory.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.receiver;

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

public abstract class HiltReceiverDetailFragment<VM extends AppDetailPageFragmentViewModel, BINDING extends ViewDataBinding> extends AppDetailPageFragment<VM, BINDING> implements GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;

  private final Object componentLock = new Object();

  /**
   * Volatile so the unlocked check in componentManager() sees a fully built instance.
   */
  private volatile FragmentComponentManager componentManager;

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Null until the first onAttach.
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the inner check stops two racing threads from each creating a
    // manager.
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

  private void initComponentContext() {
    if (componentContext == null) {
      // Both onAttach overrides call super first, so super.getContext() is set here; later
      // attaches keep this wrapper and skip injection.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injectOnce();
    }
  }

  // Members are injected only on the first attach.
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      // Throws ClassCastException unless the component implements the injector interface and this
      // instance is a ReceiverDetailFragment.
      ReceiverDetailGeneratedInjector injector = (ReceiverDetailGeneratedInjector) generatedComponent();
      injector.injectFragment((ReceiverDetailFragment) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initComponentContext sets it: null means first attach, otherwise it must wrap
    // the same activity.
    final ContextWrapper wrappedContext = componentContext;
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    // Views inflated here see the component-aware context rather than the plain host one.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
