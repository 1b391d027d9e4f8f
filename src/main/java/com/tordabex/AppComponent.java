/*
 * Builds and caches the object graph for an Android app as a stack of dependency-injection
 * components. The outer class holds application-wide objects, and an activity-retained layer holds
 * one lifecycle object. An activity layer caches per-activity theme and UI objects, while the view
 * model and fragment layers build short-lived objects on request. Each inner layer is an inner
 * class, so it calls the getters of the layers around it directly and reuses whatever they have
 * cached. Callers set the application module on the Builder, then go from the retained builder to
 * an activity builder given the activity, and from there to fragment or view model builders.
 */
package com.tordabex;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.appcompat.app.AppCompatActivity;

import app.analyzer.common.core.data.files.AppDetailUtils;
import app.analyzer.common.core.data.files.AppRepository;
import app.analyzer.common.core.data.files.ManifestHelper;
import app.analyzer.common.core.data.icons.IconRepository;
import app.theme.manager.ThemeManager;
import app.analyzer.common.core.data.notifications.NotificationHelper;
import app.analyzer.common.core.data.packages.AppDetailRepository;
import app.analyzer.common.core.data.packages.CertificateRepository;
import app.analyzer.common.core.data.packages.ComponentResolver;
import app.analyzer.common.core.data.packages.IntentHelper;
import app.analyzer.common.core.data.packages.IntentRepository;
import app.manifest.ManifestReader;
import app.analyzer.common.core.data.packages.PackageDetailsRepository;
import app.analyzer.common.core.data.packages.PackageRepository;
import app.analyzer.common.core.data.packages.PreferenceRepository;
import app.analyzer.common.core.data.packages.UsedPermissionRepository;
import app.theme.watcher.FragmentWatcherViewModel;
import app.analyzer.common.core.data.permissions.PermissionRepository;
import app.analyzer.common.core.data.preferences.CacheStore;
import app.analyzer.common.core.data.resources.ResourceHelper;
import app.analyzer.common.core.data.state.UiState;
import app.theme.color.ColorThemeManager;
import app.theme.color.ColorThemeManagerImpl;
import app.analyzer.common.core.data.theme.StorageHelper;
import app.theme.color.ColorThemeViewModel;
import app.theme.ActivityProviderFactory;
import app.theme.AndroidModule;
import app.theme.ColorThemeManagerProviderFactory;
import app.theme.ColorThemeViewModelProviderFactory;
import app.theme.ContentResolverProviderFactory;
import app.theme.ContextProviderFactory;
import app.theme.FragmentWatcherProviderFactory;
import app.theme.NotificationManagerProviderFactory;
import app.theme.PackageManagerProviderFactory;
import app.theme.ResourcesProviderFactory;
import app.theme.SharedPreferencesProviderFactory;
import app.theme.ThemeManagerProviderFactory;
import app.theme.ViewModelModule;
import app.analyzer.common.core.ui.ActivityMembersInjector;
import app.analyzer.common.core.ui.features.FeatureAdapter;

import com.tordabex.home.NewMainActivity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import sk.landetia.martin.apkanalyzer.ui.appdetail.AppDetailActivity;
import sk.landetia.martin.apkanalyzer.ui.appdetail.AppDetailFragment;
import sk.landetia.martin.apkanalyzer.ui.appdetail.AppDetailFragmentMembersInjector;
import sk.landetia.martin.apkanalyzer.ui.appdetail.AppDetailFragmentViewModel;
import sk.landetia.martin.apkanalyzer.ui.appdetail.AppDetailFragmentViewModel.AppDetailViewModelFactory;
import sk.landetia.martin.apkanalyzer.ui.appdetail.AppDetailHelper;
import sk.landetia.martin.apkanalyzer.ui.appdetail.AppDetailRequest;
import sk.landetia.martin.apkanalyzer.ui.appdetail.OnInstallAppDetailActivity;
import sk.landetia.martin.apkanalyzer.ui.appdetail.formatters.DetailsFormatter;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.AppDetailPageMembersInjector;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.ActivityPageHelper;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.ActivityPageViewModelInjector;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.AppActivityDetailFragmentViewModel;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.AppActivityDetailFragmentViewModel.AppActivityDetailViewModelFactory;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.AppActivityDetailPage;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.certificate.AppCertificateDetailPage;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.certificate.AppCertificateDetailsFragmentViewModel;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.certificate.AppCertificateDetailsFragmentViewModel.AppCertificateDetailsViewModelFactory;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.certificate.CertificatePageViewModelInjector;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.definedpermission.AppDefinedPermissionFragmentViewModel;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.definedpermission.AppDefinedPermissionFragmentViewModel.AppDefinedPermissionFragmentViewModelFactory;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.feature.AppFeatureDetailFragmentViewModel;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.feature.AppFeatureDetailFragmentViewModel.FeatureViewModelFactory;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.feature.FeatureDetailAdapter;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.feature.FeatureDetailFragment;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.feature.FeatureFragmentMembersInjector;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.general.AppGeneralDetailsFragmentViewModel;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.general.AppGeneralDetailsFragmentViewModel.GeneralViewModelFactory;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.general.GeneralDetailsFragment;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.general.GeneralFragmentMembersInjector;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.provider.AppProviderDetailFragmentViewModel;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.provider.AppProviderDetailFragmentViewModel.ProviderDetailViewModelFactory;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.provider.ProviderDetailFragment;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.provider.ProviderFragmentMembersInjector;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.provider.ProviderPageHelper;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.provider.ReceiverPageHelper;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.receiver.AppReceiverDetailFragmentViewModel;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.receiver.AppReceiverDetailFragmentViewModel.ReceiverDetailViewModelFactory;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.receiver.ReceiverDetailFragment;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.receiver.ReceiverFragmentMembersInjector;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.service.AppServiceDetailFragment;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.service.AppServiceDetailFragmentViewModel;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.service.AppServiceDetailFragmentViewModel.AppServiceDetailFragmentViewModelFactory;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.service.AppServiceDetailMembersInjector;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.service.ServicePageHelper;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.usedpermission.AppDefinedPermissionFragment;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.usedpermission.AppDefinedPermissionMembersInjector;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.usedpermission.AppUsedPermissionFragment;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.usedpermission.AppUsedPermissionFragmentViewModel;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.usedpermission.AppUsedPermissionFragmentViewModel.AppUsedPermissionFragmentViewModelFactory;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.usedpermission.AppUsedPermissionMembersInjector;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.usedpermission.PermissionPageHelper;
import sk.landetia.martin.apkanalyzer.ui.applist.main.MainAppListViewModel;
import sk.landetia.martin.apkanalyzer.ui.applist.main.MainAppListFragment;
import sk.landetia.martin.apkanalyzer.ui.applist.main.MainFragmentMembersInjector;
import sk.landetia.martin.apkanalyzer.ui.applist.main.ViewModelNameSupplier;
import sk.landetia.martin.apkanalyzer.ui.manifest.ManifestFragment;
import sk.landetia.martin.apkanalyzer.ui.manifest.ManifestFragmentMembersInjector;
import sk.landetia.martin.apkanalyzer.ui.manifest.ManifestRequest;
import sk.landetia.martin.apkanalyzer.ui.manifest.ManifestViewModel;
import sk.landetia.martin.apkanalyzer.ui.permission.list.PermissionListFragmentViewModel;
import sk.landetia.martin.apkanalyzer.ui.permission.list.PermissionListHelper;
import sk.landetia.martin.apkanalyzer.ui.permission.list.PermissionListNameSupplier;
import sk.landetia.martin.apkanalyzer.util.IconLoader;
import sk.landetia.martin.apkanalyzer.util.coroutines.SchedulerProvider;

public final class AppComponent extends AppAnalysisMixin {
  /**
   * Application-wide cached values, one per AppComponent. Each field starts as its own
   * MemoizedSentinel object, and that object also serves as the field's lock. Building one value
   * therefore only waits on another field's lock when its construction reads that other field, as
   * NotificationHelper does with Context. The fields are volatile so a value stored under the lock
   * is seen by threads that read it outside the lock.
   */
  private volatile Object context = new MemoizedSentinel();

  private volatile Object sharedPreferences = new MemoizedSentinel();

  private volatile Object resources = new MemoizedSentinel();

  private volatile Object colorThemeManagerImpl = new MemoizedSentinel();

  private volatile Object packageManager = new MemoizedSentinel();

  private volatile Object contentResolver = new MemoizedSentinel();

  private volatile Object notificationHelper = new MemoizedSentinel();

  private volatile Object appRepository = new MemoizedSentinel();

  private volatile Object permissionRepository = new MemoizedSentinel();

  /**
   * Passed to ApplicationContextModule_ProvideApplicationFactory by every application-level getter
   * that needs the application object, which is the source of Context, Resources, PackageManager
   * and ContentResolver.
   */
  private final ApplicationContextModule applicationModule;
  /**
   * The module object handed to every provider factory at the application level; Builder.build
   * creates a default one when none is set.
   */
  private final AndroidModule androidModule;
  /**
   * Private, so the only way to get an instance is builder() followed by Builder.build, which
   * checks that the application module is present.
   */
  private AppComponent(
      ApplicationContextModule applicationModuleParam,
      AndroidModule androidModuleParam) {
    this.applicationModule = applicationModuleParam;
    this.androidModule = androidModuleParam;
  }


  // Lazily created singletons: a field still holding the sentinel has no value yet,
  // so it is checked again under the lock before the value is built.
  private AppRepository getAppRepository() {
    // Reads the volatile field once into a local. Once the field holds a value, later calls return
    // it without taking any lock.
    Object local = appRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = appRepository;
        if (local instanceof MemoizedSentinel) {
          // Building the repository first calls getContentResolver and getNotificationHelper.
          // Those may fill their own cached fields on the way, so the first AppRepository request
          // can create up to four cached objects. A fresh SchedulerProvider is made here and kept
          // only by this repository.
          local = new AppRepository(getContentResolver(), getNotificationHelper(), new SchedulerProvider());
          // Dagger's reentrantCheck throws IllegalStateException if the field already holds a
          // different object, which can only happen if construction re-entered this getter on the
          // same thread (synchronized is reentrant) and stored a value first.
          DoubleCheck.reentrantCheck(appRepository, local);
          // Publishing the built value replaces the sentinel, so every later call skips both the
          // lock and the construction.
          appRepository = local;
        }
      }
    }
    return (AppRepository) local;
  }

  public static Builder builder() {
    // Each call returns an independent Builder with no modules set; nothing is shared between
    // builders.
    return new Builder();
  }

  @Override
  public void inject(AssistantApp assistantApp) {

  }

  /**
   * Backs getColorThemeManager. Only this ColorThemeManagerImpl is cached; the ColorThemeManager
   * wrapping it is made anew on each getColorThemeManager call.
   */
  private ColorThemeManagerImpl getColorThemeManagerImpl() {
    // Same double-checked pattern as getAppRepository, locking on the sentinel held in
    // colorThemeManagerImpl.
    Object local = colorThemeManagerImpl;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = colorThemeManagerImpl;
        if (local instanceof MemoizedSentinel) {
          // getCacheStore is called only from here, so the single CacheStore kept by this cached
          // manager is the one built on first use, with the cached SharedPreferences and a new
          // StorageHelper.
          local = new ColorThemeManagerImpl(getCacheStore());
          DoubleCheck.reentrantCheck(colorThemeManagerImpl, local);
          colorThemeManagerImpl = local;
        }
      }
    }
    return (ColorThemeManagerImpl) local;
  }

  private ContentResolver getContentResolver() {
    Object local = contentResolver;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = contentResolver;
        if (local instanceof MemoizedSentinel) {
          // The resolver comes from the application object given by the application module, not
          // from any activity, so it stays valid for as long as the component lives.
          local = ContentResolverProviderFactory.provideInstance(androidModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationModule));
          DoubleCheck.reentrantCheck(contentResolver, local);
          contentResolver = local;
        }
      }
    }
    return (ContentResolver) local;
  }

  /**
   * Not cached: every call returns a new wrapper from the factory, but all of them get the same
   * ColorThemeManagerImpl from getColorThemeManagerImpl.
   */
  private ColorThemeManager getColorThemeManager() {
    return ColorThemeManagerProviderFactory.provideInstance(androidModule, getColorThemeManagerImpl());
  }

  /**
   * Cached Context taken from the application object. NotificationHelper, StorageHelper,
   * SharedPreferences and the fragment-level helpers all read it through this getter.
   */
  private Context getContext() {
    Object local = context;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = context;
        if (local instanceof MemoizedSentinel) {
          // Built from the application object, so every consumer of getContext receives an
          // application-level context.
          local = ContextProviderFactory.provideInstance(androidModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationModule));
          DoubleCheck.reentrantCheck(context, local);
          context = local;
        }
      }
    }
    return (Context) local;
  }

  private Resources getResources() {
    Object local = resources;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = resources;
        if (local instanceof MemoizedSentinel) {
          // Cached Resources from the application object; read only by getStorage in the shown
          // code.
          local = ResourcesProviderFactory.provideInstance(androidModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationModule));
          DoubleCheck.reentrantCheck(resources, local);
          resources = local;
        }
      }
    }
    return (Resources) local;
  }


  /**
   * Cached PermissionRepository with no dependencies; the permission-list view model receives this
   * same instance each time one is created.
   */
  private PermissionRepository getPermissionRepository() {
    Object local = permissionRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = permissionRepository;
        if (local instanceof MemoizedSentinel) {
          local = new PermissionRepository();
          DoubleCheck.reentrantCheck(permissionRepository, local);
          permissionRepository = local;
        }
      }
    }
    return (PermissionRepository) local;
  }

  /**
   * Cached NotificationHelper shared by AppRepository, every app-detail view model and every
   * manifest view model in this component.
   */
  private NotificationHelper getNotificationHelper() {
    Object local = notificationHelper;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = notificationHelper;
        if (local instanceof MemoizedSentinel) {
          // Construction order matters: getContext fills the context field if needed, then
          // getStorage builds a new StorageHelper, then getNotificationManager asks the factory
          // for a manager. Only the resulting NotificationHelper is kept; the StorageHelper and
          // manager live on inside it.
          local = new NotificationHelper(getContext(), getStorage(), getNotificationManager());
          DoubleCheck.reentrantCheck(notificationHelper, local);
          notificationHelper = local;
        }
      }
    }
    return (NotificationHelper) local;
  }

  /**
   * Not cached: every call goes back to the provider factory with the cached Context.
   */
  private NotificationManager getNotificationManager() {
    return NotificationManagerProviderFactory.provideInstance(androidModule, getContext());
  }

  /**
   * Cached PackageManager from the application object. It is the most widely shared dependency
   * here, passed to package, manifest, certificate and permission classes at both the view model
   * and fragment levels.
   */
  private PackageManager getPackageManager() {
    Object local = packageManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = packageManager;
        if (local instanceof MemoizedSentinel) {
          local = PackageManagerProviderFactory.provideInstance(androidModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationModule));
          DoubleCheck.reentrantCheck(packageManager, local);
          packageManager = local;
        }
      }
    }
    return (PackageManager) local;
  }

  /**
   * Not cached: each caller (NotificationHelper, CacheStore, PreferenceRepository and
   * AppDetailFragmentViewModel) gets its own StorageHelper built from the shared Context and
   * Resources.
   */
  private StorageHelper getStorage() {
    return new StorageHelper(getContext(), getResources());
  }

  /**
   * Not cached; combines the cached SharedPreferences with a new StorageHelper on every call.
   */
  private CacheStore getCacheStore() {
    return new CacheStore(getSharedPreferences(), getStorage());
  }

  private SharedPreferences getSharedPreferences() {
    Object local = sharedPreferences;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = sharedPreferences;
        if (local instanceof MemoizedSentinel) {
          // Built from getContext rather than directly from the application object, so the first
          // request here also fills the context field.
          local = SharedPreferencesProviderFactory.provideInstance(androidModule, getContext());
          DoubleCheck.reentrantCheck(sharedPreferences, local);
          sharedPreferences = local;
        }
      }
    }
    return (SharedPreferences) local;
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // The returned builder needs no input; its build produces a fresh retained-level component
    // each time.
    return new ActivitySubcomponentBuilder();
  }

  /**
   * Each call to retainedComponentBuilder() returns a new builder, and each builder's build()
   * returns a new ActivitySubcomponentImpl with its own retainedLifecycle field.
   */
  private final class ActivitySubcomponentBuilder implements ActivityRetainedComponentBuilder {
    @Override
    public AppAnalysisBase build() {
      return new ActivitySubcomponentImpl();
    }
  }

  /**
   * Retained-level component. It caches only the lifecycle object and hands out activity component
   * builders. Its inner classes call the outer AppComponent getters, so all activities built
   * through it share the application-wide cache.
   */
  private final class ActivitySubcomponentImpl extends AppAnalysisBase {
    private volatile Object retainedLifecycle = new MemoizedSentinel();

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilderImpl();
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the same lifecycle object on every call for this instance; different retained
      // components each get their own.
      return (ActivityRetainedLifecycle) getRetainedLifecycle();
    }

    /**
     * Returns Object because the factory result is cast only by getActivityRetainedLifecycle.
     */
    private Object getRetainedLifecycle() {
      Object local = retainedLifecycle;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = retainedLifecycle;
          if (local instanceof MemoizedSentinel) {
            // A new lifecycle object from the Hilt factory, created once per retained component on
            // first request.
            local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            DoubleCheck.reentrantCheck(retainedLifecycle, local);
            retainedLifecycle = local;
          }
        }
      }
      return local;
    }

    /**
     * Collects the activity for an activity component; the activity must be set before build.
     */
    private final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
      private Activity activity;

      @Override
      public ActivityComponentBuilder activity(Activity activity) {
        // Delegates to setActivity so the null check applies whichever setter is used, and returns
        // this for chaining.
        setActivity(activity);
        return this;
      }

      public ActivityComponentBuilderImpl setActivity(Activity activity) {
        // Dagger's checkNotNull throws NullPointerException for a null activity, so the field
        // never holds null once set.
        Preconditions.checkNotNull(activity);
        this.activity = activity;
        return this;
      }

      @Override
      public AppDetailBase build() {
        // If activity was never set, checkBuilderRequirement throws IllegalStateException naming
        // Activity instead of building a half-configured component.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        // A new ViewModelModule is made for each activity component, so activity-level provider
        // factories always get a module instance of their own.
        return new ActivityComponentImpl(new ViewModelModule(), activity);
      }
    }

    /**
     * Collects the SavedStateHandle required to build a view model component; same set-then-build
     * contract as the activity builder.
     */
    private final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
      private SavedStateHandle savedStateHandle;

      @Override
      public ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
        setSavedStateHandle(savedStateHandle);
        return this;
      }

      @Override
      public AppComponentBase build() {
        // Build fails with IllegalStateException naming SavedStateHandle when the handle was not
        // supplied first.
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        return new ViewModelComponentImpl(savedStateHandle);
      }

      public ViewModelComponentBuilderImpl setSavedStateHandle(SavedStateHandle savedStateHandle) {
        // A null handle is rejected here with NullPointerException, so build only ever sees a
        // handle set through this method.
        Preconditions.checkNotNull(savedStateHandle);
        this.savedStateHandle = savedStateHandle;
        return this;
      }
    }

    /**
     * View model component created per SavedStateHandle. It lazily keeps one provider per
     * registered view model, and each provider builds a fresh view model on every get.
     */
    private final class ViewModelComponentImpl extends AppComponentBase {
      /**
       * Both provider fields start null and are filled on first use by their getters; they never
       * reset afterwards.
       */
      private volatile Provider<MainAppListViewModel> mainAppListViewModelProvider;

      private volatile Provider<PermissionListFragmentViewModel> permissionListViewModelProvider;

      private ViewModelComponentImpl(SavedStateHandle savedStateHandle) {

      }

      @Override
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // Sized for exactly the two view models registered below. Keys are fully qualified class
        // names: looking up the MainAppListViewModel name yields the provider with id 0, and the
        // PermissionListFragmentViewModel name yields id 1.
        MapBuilder<String, Provider<ViewModel>> mapBuilder = MapBuilder.newMapBuilder(2);
        // The raw Provider cast is needed because the map value type is Provider<ViewModel> while
        // the provider is typed to the concrete view model.
        mapBuilder.put("sk.landetia.martin.apkanalyzer.ui.applist.main.MainAppListViewModel", (Provider) getMainAppListViewModelProvider());
        mapBuilder.put("sk.landetia.martin.apkanalyzer.ui.permission.list.PermissionListFragmentViewModel", (Provider) getPermissionListViewModelProvider());
        // Each call builds a new map, but the providers inside are the cached ones, so repeated
        // lookups share providers.
        return mapBuilder.build();
      }

      private PackageRepository getPackageRepository() {
        // Not cached: each call makes a new PackageRepository wrapping a new
        // PackageDetailsRepository, both over the application-wide PackageManager.
        return new PackageRepository(getPackageManager(), getPackageDetailsRepository());
      }

      private PackageDetailsRepository getPackageDetailsRepository() {
        return new PackageDetailsRepository(getPackageManager());
      }

      private MainAppListViewModel createMainAppListViewModel() {
        // Each call makes a new view model with its own PackageDetailsRepository,
        // SchedulerProvider and FeatureAdapter; nothing from the activity level is passed in.
        return new MainAppListViewModel(getPackageDetailsRepository(), new SchedulerProvider(), new FeatureAdapter());
      }

      private Provider<MainAppListViewModel> getMainAppListViewModelProvider() {
        Provider<MainAppListViewModel> local = mainAppListViewModelProvider;
        // Checked without a lock, so two threads may each build a provider. Either one behaves the
        // same, since a provider holds only its id.
        if (local == null) {
          // Id 0 selects createMainAppListViewModel in ViewModelProvider.get.
          local = new ViewModelProvider<MainAppListViewModel>(0);
          mainAppListViewModelProvider = local;
        }
        return local;
      }

      private PermissionListFragmentViewModel createPermissionListViewModel() {
        // Mixes a cached dependency (the application-wide PermissionRepository) with new ones:
        // SchedulerProvider, PermissionListHelper and a freshly built PackageRepository.
        return new PermissionListFragmentViewModel(new SchedulerProvider(), new PermissionListHelper(), getPermissionRepository(), getPackageRepository());
      }

      private Provider<PermissionListFragmentViewModel> getPermissionListViewModelProvider() {
        Provider<PermissionListFragmentViewModel> local = permissionListViewModelProvider;
        if (local == null) {
          // Id 1 selects createPermissionListViewModel in ViewModelProvider.get.
          local = new ViewModelProvider<PermissionListFragmentViewModel>(1);
          permissionListViewModelProvider = local;
        }
        return local;
      }

      // Creates the view model selected by the id it was constructed with.
      private final class ViewModelProvider<T> implements Provider<T> {
        /**
         * Fixed at construction; only the values 0 and 1 are handed out by the getters above.
         */
        private final int providerId;

        ViewModelProvider(int providerId) {
          this.providerId = providerId;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          // For example, a provider built with id 0 returns a new MainAppListViewModel on every
          // get, while any id other than 0 or 1, such as 2, throws AssertionError carrying that
          // id.
          switch (providerId) {
            case 0: return (T) createMainAppListViewModel();
            case 1: return (T) createPermissionListViewModel();
            default: throw new AssertionError(providerId);
          }
        }
      }
    }

    /**
     * Everything cached in this class is per activity: the AppCompatActivity, ThemeManager,
     * ColorThemeViewModel, UiState and fragment watcher. Fragment components are inner instances of
     * this class, so they reuse the same objects as their activity.
     */
    private final class ActivityComponentImpl extends AppDetailBase {
      /**
       * Activity-level module handed to every activity-level provider factory; one instance per
       * activity component.
       */
      private final ViewModelModule activityModule;

      /**
       * The Activity passed to the builder. It is held as a plain Activity and converted only when
       * getAppCompatActivity first runs.
       */
      private final Activity activity;

      /**
       * Per-activity cached values; each starts as its own sentinel lock, exactly like the
       * application-level fields.
       */
      private volatile Object appCompatActivity = new MemoizedSentinel();

      private volatile Object themeManager = new MemoizedSentinel();

      private volatile Object colorThemeViewModel = new MemoizedSentinel();

      private volatile Object uiState = new MemoizedSentinel();

      private volatile Object fragmentWatcher = new MemoizedSentinel();

      private ActivityComponentImpl(ViewModelModule activityModuleParam, Activity activityParam) {
        this.activityModule = activityModuleParam;
        this.activity = activityParam;
      }



      /**
       * Passes the application object, the two view model names from getViewModelKeys and a fresh
       * ViewModelComponentBuilderImpl to the Hilt factory. Whenever a view model component is
       * needed, it can then be built from that builder with a SavedStateHandle.
       */
      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Every call builds a new ViewModelComponentBuilder and a new key set; both empty sets
        // are passed unchanged.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationModule), getViewModelKeys(), new ViewModelComponentBuilderImpl(),
            Collections.emptySet(), Collections.emptySet());
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilderImpl();
      }

      @Override
      public void inject(NewMainActivity newMainActivity) {

      }

      @Override
      public void inject(OnInstallAppDetailActivity onInstallAppDetailActivity) {
        // Receives the same four activity-level objects, in the same order, as an
        // AppDetailActivity injected by this component.
        injectOnInstallActivity(onInstallAppDetailActivity);
      }

      @Override
      public void inject(AppDetailActivity appDetailActivity) {
        // Both detail activities handled by this component share its cached ThemeManager,
        // ColorThemeViewModel, UiState and fragment watcher only if they are injected through the
        // same ActivityComponentImpl.
        injectAppDetailActivity(appDetailActivity);
      }

      /**
       * Cached per activity. Its first build also fills the AppCompatActivity cache and creates a
       * ColorThemeManager around the application-wide ColorThemeManagerImpl.
       */
      private ColorThemeViewModel getColorThemeViewModel() {
        Object local = colorThemeViewModel;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = colorThemeViewModel;
            if (local instanceof MemoizedSentinel) {
              // Combines the cast activity with a fresh ColorThemeManager. The result is cached,
              // so later getColorThemeManager calls don't affect it.
              local = ColorThemeViewModelProviderFactory.provideInstance(activityModule, getAppCompatActivity(), getColorThemeManager());
              DoubleCheck.reentrantCheck(colorThemeViewModel, local);
              colorThemeViewModel = local;
            }
          }
        }
        return (ColorThemeViewModel) local;
      }

      /**
       * The first caller of this getter fixes the AppCompatActivity for the whole component; when
       * injecting an activity, that caller is getThemeManager.
       */
      private AppCompatActivity getAppCompatActivity() {
        Object local = appCompatActivity;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = appCompatActivity;
            if (local instanceof MemoizedSentinel) {
              // The plain Activity is turned into the AppCompatActivity type here. ThemeManager,
              // ColorThemeViewModel and the fragment watcher all depend on this one cached instance.
              local = ActivityProviderFactory.provideInstance(activityModule, activity);
              DoubleCheck.reentrantCheck(appCompatActivity, local);
              appCompatActivity = local;
            }
          }
        }
        return (AppCompatActivity) local;
      }

      /**
       * One UiState per activity component, given to the detail activities, the app list fragment
       * and the app detail fragment built under it, so all of them share state.
       */
      private UiState getUiState() {
        Object local = uiState;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = uiState;
            if (local instanceof MemoizedSentinel) {
              // UiState has no dependencies, so building it never takes another field's lock.
              local = new UiState();
              DoubleCheck.reentrantCheck(uiState, local);
              uiState = local;
            }
          }
        }
        return (UiState) local;
      }

      /**
       * Cached per activity and built from the cached AppCompatActivity, so the activity and every
       * later reader see the same watcher.
       */
      private FragmentWatcherViewModel getFragmentWatcher() {
        Object local = fragmentWatcher;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = fragmentWatcher;
            if (local instanceof MemoizedSentinel) {
              local = FragmentWatcherProviderFactory.provideInstance(activityModule, getAppCompatActivity());
              DoubleCheck.reentrantCheck(fragmentWatcher, local);
              fragmentWatcher = local;
            }
          }
        }
        return (FragmentWatcherViewModel) local;
      }

      /**
       * Each call builds a new set with the two names reported by the name suppliers. These names
       * are passed to the Hilt factory alongside the map keys of getHiltViewModelMap.
       */
      public Set<String> getViewModelKeys() {
        SetBuilder<String> setBuilder = SetBuilder.newSetBuilder(2);
        setBuilder.add(ViewModelNameSupplier.getViewModelName());
        setBuilder.add(PermissionListNameSupplier.getViewModelName());
        return setBuilder.build();
      }

      /**
       * Injection order is ThemeManager, ColorThemeViewModel, UiState, fragment watcher. Because
       * getThemeManager runs first, it is the call that first fills the AppCompatActivity cache.
       */
      private AppDetailActivity injectAppDetailActivity(AppDetailActivity instance) {
        ActivityMembersInjector.injectThemeManager(instance, getThemeManager());

        ActivityMembersInjector.injectColorThemeViewModel(instance, getColorThemeViewModel());

        ActivityMembersInjector.injectUiState(instance, getUiState());

        ActivityMembersInjector.injectFragmentWatcher(instance, getFragmentWatcher());

        // Returns the same instance it was given, after all four fields are set.
        return instance;
      }

      /**
       * Same four injections in the same order as for AppDetailActivity, using the same
       * per-activity cache.
       */
      private OnInstallAppDetailActivity injectOnInstallActivity(OnInstallAppDetailActivity instance) {
        ActivityMembersInjector.injectThemeManager(instance, getThemeManager());

        ActivityMembersInjector.injectColorThemeViewModel(instance, getColorThemeViewModel());

        ActivityMembersInjector.injectUiState(instance, getUiState());

        ActivityMembersInjector.injectFragmentWatcher(instance, getFragmentWatcher());

        return instance;
      }

      /**
       * Cached per activity; the app-detail and manifest view models built by this activity's
       * fragment components receive this same ThemeManager.
       */
      private ThemeManager getThemeManager() {
        Object local = themeManager;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = themeManager;
            if (local instanceof MemoizedSentinel) {
              // Reads getAppCompatActivity, so the theme manager and the color theme view model
              // always wrap the same activity object.
              local = ThemeManagerProviderFactory.provideInstance(activityModule, getAppCompatActivity());
              DoubleCheck.reentrantCheck(themeManager, local);
              themeManager = local;
            }
          }
        }
        return (ThemeManager) local;
      }

      /**
       * Collects the Fragment for a fragment component; the fragment must be set before build.
       */
      private final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
        private Fragment fragment;

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
          setFragment(fragment);
          return this;
        }

        @Override
        public AppDetailPagesBase build() {
          // Throws IllegalStateException naming Fragment when build is called before a fragment
          // was set.
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentComponentImpl(fragment);
        }

        public FragmentComponentBuilderImpl setFragment(Fragment fragment) {
          // A null fragment fails here with NullPointerException, so build only sees a fragment
          // set through this method.
          Preconditions.checkNotNull(fragment);
          this.fragment = fragment;
          return this;
        }
      }

      /**
       * Fragment component that caches nothing itself. Each getter builds new objects, while
       * per-activity and application-wide values come from the enclosing ActivityComponentImpl and
       * AppComponent caches. Each inject method fills a fragment's fields through its members
       * injector and returns nothing.
       */
      private final class FragmentComponentImpl extends AppDetailPagesBase {
        private FragmentComponentImpl(Fragment fragmentParam) {

        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          // Delegates to the enclosing activity, so a fragment sees the same view model map and
          // view model keys as its activity.
          return ActivityComponentImpl.this.getHiltInternalFactoryFactory();
        }

        @Override
        public void injectMainFragment(MainAppListFragment mainFragment) {
          // The app list fragment only needs the per-activity UiState; its view model comes
          // through the Hilt view model map instead.
          injectAppListFragment(mainFragment);
        }

        @Override
        public void inject(FeatureDetailFragment featureDetailFragment) {
          injectFeatureFragment(featureDetailFragment);
        }

        @Override
        public void inject(AppDetailFragment appDetailFragment) {
          // Unlike the page fragments, the app detail fragment gets the detail factory plus the
          // shared UiState, not a page-specific factory.
          injectAppDetailFragment(appDetailFragment);
        }

        @Override
        public void injectDefinedPermission(AppDefinedPermissionFragment appDefinedPermissionFragment) {
          injectDefinedPermissionFragment(appDefinedPermissionFragment);
        }

        @Override
        public void injectCertificatePage(AppCertificateDetailPage appCertificateDetailPage) {
          injectCertificate(appCertificateDetailPage);
        }

        @Override
        public void injectFragment(ProviderDetailFragment providerDetailFragment) {
          injectProviderFragment(providerDetailFragment);
        }

        @Override
        public void inject(GeneralDetailsFragment generalDetailsFragment) {
          injectGeneralFragment(generalDetailsFragment);
        }

        @Override
        public void injectUsedPermission(AppUsedPermissionFragment appUsedPermissionFragment) {
          injectUsedPermissionFragment(appUsedPermissionFragment);
        }

        @Override
        public void injectFragment(ReceiverDetailFragment receiverDetailFragment) {
          injectReceiverFragment(receiverDetailFragment);
        }

        @Override
        public void injectActivityPage(AppActivityDetailPage appActivityDetailPage) {
          injectActivityDetail(appActivityDetailPage);
        }

        @Override
        public void inject(ManifestFragment manifestFragment) {
          // The manifest fragment gets only a ManifestViewModel factory, with no app-detail
          // factory.
          injectManifestFragment(manifestFragment);
        }

        @Override
        public void injectService(AppServiceDetailFragment appServiceDetailFragment) {
          injectServiceFragment(appServiceDetailFragment);
        }

        private ManifestReader getManifestReader() {
          // New ManifestReader over the application-wide PackageManager on every call.
          return new ManifestReader(getPackageManager());
        }

        private AppDetailRepository getAppDetailRepository() {
          // Builds a full new repository graph on every call: a new PackageRepository,
          // UsedPermissionRepository, IntentRepository and CertificateRepository, plus a new
          // ComponentResolver. Only Context and PackageManager are shared.
          return new AppDetailRepository(getContext(), getPackageManager(), getPackageRepository(), new ComponentResolver(), getUsedPermissionRepository(), getIntentRepository(), getCertificateRepository());
        }

        private PackageRepository getPackageRepository() {
          // Same construction as the view model component's getPackageRepository, repeated here
          // because this class is not nested in that one.
          return new PackageRepository(getPackageManager(), getPackageDetailsRepository());
        }

        private PackageDetailsRepository getPackageDetailsRepository() {
          return new PackageDetailsRepository(getPackageManager());
        }

        private UsedPermissionRepository getUsedPermissionRepository() {
          // The UsedPermissionRepository receives a PreferenceRepository that holds its own new
          // StorageHelper.
          return new UsedPermissionRepository(getPackageManager(), getPreferenceRepository());
        }

        private PreferenceRepository getPreferenceRepository() {
          // Gets a new StorageHelper from the outer getStorage, so preferences read here do not
          // share a helper object with NotificationHelper or CacheStore.
          return new PreferenceRepository(getStorage());
        }

        private CertificateRepository getCertificateRepository() {
          return new CertificateRepository(getPackageManager());
        }

        private IntentRepository getIntentRepository() {
          // IntentRepository gets a new IntentHelper each time and needs nothing from the outer
          // components.
          return new IntentRepository(new IntentHelper());
        }

        private ResourceHelper getResourceHelper() {
          // ResourceHelper over the application Context; every page view model creator below asks
          // for a new one.
          return new ResourceHelper(getContext());
        }

        private AppDetailUtils getAppDetailUtils() {
          // Combines the cached ContentResolver with a new IconRepository and a new
          // SchedulerProvider.
          return new AppDetailUtils(getContentResolver(), getIconRepository(), new SchedulerProvider());
        }

        private IconRepository getIconRepository() {
          return new IconRepository(getContext());
        }

        private ManifestHelper getManifestHelper() {
          // New ManifestHelper per call, used by both the app detail and manifest view models;
          // each view model gets its own.
          return new ManifestHelper(getContext(), getContentResolver(), new SchedulerProvider());
        }

        private IconLoader getIconLoader() {
          // New IconLoader per call, used by the general-details and certificate view models.
          return new IconLoader(getContext());
        }

        /**
         * The request is the only caller-supplied argument. Per-call objects are the
         * SchedulerProvider, AppDetailRepository graph, StorageHelper, AppDetailHelper,
         * AppDetailUtils and ManifestHelper. Shared objects are ThemeManager and
         * ColorThemeViewModel from the activity, and NotificationHelper, AppRepository and
         * PackageManager from the application.
         */
        private AppDetailFragmentViewModel createAppDetailViewModel(AppDetailRequest request) {
          return new AppDetailFragmentViewModel(request, new SchedulerProvider(), getAppDetailRepository(), getStorage(), getThemeManager(), new AppDetailHelper(), getAppDetailUtils(), getNotificationHelper(), getAppRepository(), getManifestHelper(), getPackageManager(), getColorThemeViewModel());
        }

        private AppDetailViewModelFactory getAppDetailViewModelFactory() {
          // Each call returns a new factory, but every factory forwards to
          // createAppDetailViewModel. Two factories therefore differ only in identity, and each
          // create call yields a new view model.
          return new AppDetailViewModelFactory() {
            @Override
            public AppDetailFragmentViewModel create(AppDetailRequest request) {
              return createAppDetailViewModel(request);
            }
          };
        }

        /**
         * The page view model is built around whatever AppDetailFragmentViewModel the caller
         * passes, plus a new DetailsFormatter, ResourceHelper and IconLoader.
         */
        private AppGeneralDetailsFragmentViewModel createGeneralDetailsViewModel(AppDetailFragmentViewModel appDetailFragmentViewModel) {
          return new AppGeneralDetailsFragmentViewModel(appDetailFragmentViewModel, new DetailsFormatter(), getResourceHelper(), getIconLoader());
        }

        private GeneralViewModelFactory getGeneralDetailsViewModelFactory() {
          // Defers construction until the fragment has an AppDetailFragmentViewModel to pass; each
          // create call yields a new general-details view model.
          return new GeneralViewModelFactory() {
            @Override
            public AppGeneralDetailsFragmentViewModel create(AppDetailFragmentViewModel appDetailFragmentViewModel) {
              return createGeneralDetailsViewModel(appDetailFragmentViewModel);
            }
          };
        }

        private AppUsedPermissionFragmentViewModel createUsedPermissionViewModel(AppDetailFragmentViewModel appDetailFragmentViewModel) {
          // Same dependency set as the defined-permission view model: a new PermissionPageHelper,
          // ResourceHelper and SchedulerProvider, plus the application-wide PackageManager.
          return new AppUsedPermissionFragmentViewModel(appDetailFragmentViewModel, new PermissionPageHelper(), getResourceHelper(), new SchedulerProvider(), getPackageManager());
        }

        private AppUsedPermissionFragmentViewModelFactory getUsedPermissionViewModelFactory() {
          return new AppUsedPermissionFragmentViewModelFactory() {
            @Override
            public AppUsedPermissionFragmentViewModel create(AppDetailFragmentViewModel appDetailFragmentViewModel) {
              return createUsedPermissionViewModel(appDetailFragmentViewModel);
            }
          };
        }

        private AppFeatureDetailFragmentViewModel createFeatureViewModel(AppDetailFragmentViewModel appDetailFragmentViewModel) {
          // Needs only the passed detail view model, a new FeatureDetailAdapter and a new
          // ResourceHelper.
          return new AppFeatureDetailFragmentViewModel(appDetailFragmentViewModel, new FeatureDetailAdapter(), getResourceHelper());
        }

        private FeatureViewModelFactory getFeatureViewModelFactory() {
          return new FeatureViewModelFactory() {
            @Override
            public AppFeatureDetailFragmentViewModel create(AppDetailFragmentViewModel appDetailFragmentViewModel) {
              return createFeatureViewModel(appDetailFragmentViewModel);
            }
          };
        }

        private AppServiceDetailFragmentViewModel createServiceViewModel(AppDetailFragmentViewModel appDetailFragmentViewModel) {
          // The service, receiver, provider and activity page view models all follow one pattern:
          // the passed detail view model, a new page helper of their own type and a new
          // ResourceHelper.
          return new AppServiceDetailFragmentViewModel(appDetailFragmentViewModel, new ServicePageHelper(), getResourceHelper());
        }

        private AppServiceDetailFragmentViewModelFactory getServiceViewModelFactory() {
          return new AppServiceDetailFragmentViewModelFactory() {
            @Override
            public AppServiceDetailFragmentViewModel create(AppDetailFragmentViewModel appDetailFragmentViewModel) {
              return createServiceViewModel(appDetailFragmentViewModel);
            }
          };
        }

        private AppReceiverDetailFragmentViewModel createReceiverViewModel(AppDetailFragmentViewModel appDetailFragmentViewModel) {
          // Uses ReceiverPageHelper, imported from the provider package, for the receiver page.
          return new AppReceiverDetailFragmentViewModel(appDetailFragmentViewModel, new ReceiverPageHelper(), getResourceHelper());
        }

        private ReceiverDetailViewModelFactory getReceiverViewModelFactory() {
          return new ReceiverDetailViewModelFactory() {
            @Override
            public AppReceiverDetailFragmentViewModel create(AppDetailFragmentViewModel appDetailFragmentViewModel) {
              return createReceiverViewModel(appDetailFragmentViewModel);
            }
          };
        }

        private AppProviderDetailFragmentViewModel createProviderViewModel(AppDetailFragmentViewModel appDetailFragmentViewModel) {
          return new AppProviderDetailFragmentViewModel(appDetailFragmentViewModel, new ProviderPageHelper(), getResourceHelper());
        }

        private ProviderDetailViewModelFactory getProviderViewModelFactory() {
          return new ProviderDetailViewModelFactory() {
            @Override
            public AppProviderDetailFragmentViewModel create(AppDetailFragmentViewModel appDetailFragmentViewModel) {
              return createProviderViewModel(appDetailFragmentViewModel);
            }
          };
        }

        private AppCertificateDetailsFragmentViewModel createCertificateViewModel(AppDetailFragmentViewModel appDetailFragmentViewModel) {
          // Same extra dependencies as the general-details view model: a new DetailsFormatter,
          // ResourceHelper and IconLoader.
          return new AppCertificateDetailsFragmentViewModel(appDetailFragmentViewModel, new DetailsFormatter(), getResourceHelper(), getIconLoader());
        }

        private AppCertificateDetailsViewModelFactory getCertificateViewModelFactory() {
          return new AppCertificateDetailsViewModelFactory() {
            @Override
            public AppCertificateDetailsFragmentViewModel create(AppDetailFragmentViewModel appDetailFragmentViewModel) {
              return createCertificateViewModel(appDetailFragmentViewModel);
            }
          };
        }

        private AppActivityDetailFragmentViewModel createActivityDetailViewModel(AppDetailFragmentViewModel appDetailFragmentViewModel) {
          return new AppActivityDetailFragmentViewModel(appDetailFragmentViewModel, new ActivityPageHelper(), getResourceHelper());
        }

        private AppActivityDetailViewModelFactory getActivityDetailViewModelFactory() {
          return new AppActivityDetailViewModelFactory() {
            @Override
            public AppActivityDetailFragmentViewModel create(AppDetailFragmentViewModel appDetailFragmentViewModel) {
              return createActivityDetailViewModel(appDetailFragmentViewModel);
            }
          };
        }

        private AppDefinedPermissionFragmentViewModel createDefinedPermissionViewModel(AppDetailFragmentViewModel appDetailFragmentViewModel) {
          // The fully qualified PermissionPageHelper names the same class as the import used for
          // the used-permission page, so both permission pages get the same helper type.
          return new AppDefinedPermissionFragmentViewModel(appDetailFragmentViewModel, new sk.landetia.martin.apkanalyzer.ui.appdetail.page.usedpermission.PermissionPageHelper(), getResourceHelper(), new SchedulerProvider(), getPackageManager());
        }

        private AppDefinedPermissionFragmentViewModelFactory getDefinedPermissionViewModelFactory() {
          return new AppDefinedPermissionFragmentViewModelFactory() {
            @Override
            public AppDefinedPermissionFragmentViewModel create(AppDetailFragmentViewModel appDetailFragmentViewModel) {
              return createDefinedPermissionViewModel(appDetailFragmentViewModel);
            }
          };
        }

        private ManifestViewModel.Factory getManifestViewModelFactory() {
          // Each call returns a new factory that forwards the ManifestRequest to
          // createManifestViewModel.
          return new ManifestViewModel.Factory() {
            @Override
            public ManifestViewModel create(ManifestRequest request) {
              return createManifestViewModel(request);
            }
          };
        }

        private ManifestViewModel createManifestViewModel(ManifestRequest request) {
          // Shares the per-activity ThemeManager and the application-wide NotificationHelper. The
          // ManifestReader, SchedulerProvider and ManifestHelper are new on every call.
          return new ManifestViewModel(request, getThemeManager(), getManifestReader(), new SchedulerProvider(), getManifestHelper(), getNotificationHelper());
        }

        private MainAppListFragment injectAppListFragment(MainAppListFragment instance) {
          // Gives the fragment the same UiState instance as its activity and sibling fragments in
          // this activity component.
          MainFragmentMembersInjector.injectUiState(instance, getUiState());

          return instance;
        }

        private FeatureDetailFragment injectFeatureFragment(FeatureDetailFragment instance) {
          // Page fragments get two factories: the app-detail factory first, then the page-specific
          // one that turns an AppDetailFragmentViewModel into the page's own view model.
          AppDetailPageMembersInjector.injectViewModelFactory(instance, getAppDetailViewModelFactory());

          FeatureFragmentMembersInjector.injectViewModel(instance, getFeatureViewModelFactory());

          return instance;
        }

        private AppDetailFragment injectAppDetailFragment(AppDetailFragment instance) {
          // The detail factory and the shared UiState are set through the app detail fragment's
          // own injector rather than the page injector.
          AppDetailFragmentMembersInjector.injectViewModelFactory(instance, getAppDetailViewModelFactory());

          AppDetailFragmentMembersInjector.injectUiState(instance, getUiState());

          return instance;
        }

        private AppDefinedPermissionFragment injectDefinedPermissionFragment(AppDefinedPermissionFragment instance) {
          AppDetailPageMembersInjector.injectViewModelFactory(instance, getAppDetailViewModelFactory());

          // Defined-permission and used-permission pages are set through setViewModelFactory on
          // their injectors, while most other pages use injectViewModel.
          AppDefinedPermissionMembersInjector.setViewModelFactory(instance, getDefinedPermissionViewModelFactory());

          return instance;
        }

        private AppCertificateDetailPage injectCertificate(AppCertificateDetailPage instance) {
          AppDetailPageMembersInjector.injectViewModelFactory(instance, getAppDetailViewModelFactory());

          // Certificate pages get the certificate factory, whose view models carry a
          // DetailsFormatter and IconLoader.
          CertificatePageViewModelInjector.injectViewModel(instance, getCertificateViewModelFactory());

          return instance;
        }

        private ProviderDetailFragment injectProviderFragment(ProviderDetailFragment instance) {
          AppDetailPageMembersInjector.injectViewModelFactory(instance, getAppDetailViewModelFactory());

          // Provider pages get a factory whose view models use ProviderPageHelper.
          ProviderFragmentMembersInjector.injectViewModel(instance, getProviderViewModelFactory());

          return instance;
        }

        private GeneralDetailsFragment injectGeneralFragment(GeneralDetailsFragment instance) {
          AppDetailPageMembersInjector.injectViewModelFactory(instance, getAppDetailViewModelFactory());

          // General details pages get a factory whose view models use DetailsFormatter and
          // IconLoader.
          GeneralFragmentMembersInjector.injectViewModel(instance, getGeneralDetailsViewModelFactory());

          return instance;
        }

        private AppUsedPermissionFragment injectUsedPermissionFragment(AppUsedPermissionFragment instance) {
          AppDetailPageMembersInjector.injectViewModelFactory(instance, getAppDetailViewModelFactory());

          // Used-permission pages get a factory whose view models read the application-wide
          // PackageManager.
          AppUsedPermissionMembersInjector.setViewModelFactory(instance, getUsedPermissionViewModelFactory());

          return instance;
        }

        private ReceiverDetailFragment injectReceiverFragment(ReceiverDetailFragment instance) {
          AppDetailPageMembersInjector.injectViewModelFactory(instance, getAppDetailViewModelFactory());

          // Receiver pages get a factory whose view models use ReceiverPageHelper.
          ReceiverFragmentMembersInjector.injectViewModel(instance, getReceiverViewModelFactory());

          return instance;
        }

        private AppActivityDetailPage injectActivityDetail(AppActivityDetailPage instance) {
          AppDetailPageMembersInjector.injectViewModelFactory(instance, getAppDetailViewModelFactory());

          // Activity pages get a factory whose view models use ActivityPageHelper.
          ActivityPageViewModelInjector.injectViewModel(instance, getActivityDetailViewModelFactory());

          return instance;
        }

        private ManifestFragment injectManifestFragment(ManifestFragment instance) {
          // Only one factory is set; the manifest view model is built from a ManifestRequest, not
          // from an AppDetailFragmentViewModel.
          ManifestFragmentMembersInjector.injectViewModelFactory(instance, getManifestViewModelFactory());

          return instance;
        }

        private AppServiceDetailFragment injectServiceFragment(AppServiceDetailFragment instance) {
          AppDetailPageMembersInjector.injectViewModelFactory(instance, getAppDetailViewModelFactory());

          // Service pages get the app-detail factory and a service factory whose view models use
          // ServicePageHelper.
          AppServiceDetailMembersInjector.setViewModelFactory(instance, getServiceViewModelFactory());

          return instance;
        }
      }
    }
  }

  /**
   * Collects modules for the root component. The application module is required; the Android
   * module has a default.
   */
  public static final class Builder {
    private ApplicationContextModule applicationModule;

    private AndroidModule androidModule;

    private Builder() {
    }

    public AppAnalysisMixin build() {
      // Throws IllegalStateException naming ApplicationContextModule if setApplicationModule was
      // never called, so no component exists without an application object.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationContextModule.class);
      // When androidModule is still null, a default AndroidModule is created, so only the
      // application module has to be supplied beforehand.
      if (androidModule == null) {
        this.androidModule = new AndroidModule();
      }
      // Each build returns a new root component with empty caches. Two components built from one
      // Builder share the same module objects but none of each other's cached values.
      return new AppComponent(applicationModule, androidModule);
    }

    public Builder setApplicationModule(ApplicationContextModule applicationModule) {
      // A null module is rejected here with NullPointerException, so the requirement check in
      // build only fails when the setter was never called.
      Preconditions.checkNotNull(applicationModule);
      this.applicationModule = applicationModule;
      return this;
    }
  }
}
