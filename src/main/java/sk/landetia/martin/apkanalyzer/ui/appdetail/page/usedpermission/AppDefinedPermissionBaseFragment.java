/*
 * Connects a fragment that must be an AppDefinedPermissionFragment to Hilt's fragment component.
 * On the first attach, initializeContext wraps the host context and then calls inject, which gets
 * the component from a lazily created FragmentComponentManager and passes the fragment to
 * AppDefinedPermissionInjector. getContext returns that wrapper, so it gives null before the
 * fragment is first attached.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.usedpermission;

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

// Wraps the fragment's context and injects the fragment once, on first attach.
public abstract class AppDefinedPermissionBaseFragment<VM extends AppDetailPageFragmentViewModel, BINDING extends ViewDataBinding> extends AppDetailPageFragment<VM, BINDING> implements GeneratedComponentManager<Object> {
  /**
   * Null until the first onAttach and never cleared here, so a later attach keeps the first
   * wrapper.
   */
  private ContextWrapper contextWrapper;

  /**
   * Keeps inject to a single run, since both onAttach overloads call initializeContext.
   */
  private boolean injected;

  /**
   * Volatile so the unlocked null check in componentManager sees a manager that another thread has
   * fully built.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Double-checked locking: only the first caller that finds null builds the manager, and all
   * later calls get that same instance.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * The cast of this needs the concrete class to be AppDefinedPermissionFragment; any other
   * subclass throws ClassCastException.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AppDefinedPermissionInjector) generatedComponent()).injectDefinedPermission((AppDefinedPermissionFragment) this);
    }
  }

  private void initializeContext() {
    if (contextWrapper == null) {
      // super.getContext is used because this class's getContext returns the still-null wrapper;
      // injection follows only after the wrapper is set.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }
  @Override
  public Context getContext() {
    return contextWrapper;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // A repeat attach must come from the activity behind the existing wrapper; attaching to
    // another activity fails this check.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    // Views inflated through this inflater get a context wrapped for this fragment's component,
    // not the bare host context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }
}
