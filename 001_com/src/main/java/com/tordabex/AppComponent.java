package com.tordabex;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.d0;
import androidx.lifecycle.g0;

import app.analyzer.common.core.data.files.AppDetailUtils;
import app.analyzer.common.core.data.files.AppRepository;
import app.analyzer.common.core.data.files.ManifestHelper;
import app.analyzer.common.core.data.icons.IconRepository;
import app.analyzer.common.core.data.navigation.ThemeManager;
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
import app.analyzer.common.core.data.permissions.DialogHelper;
import app.analyzer.common.core.data.permissions.PermissionRepository;
import app.analyzer.common.core.data.preferences.CacheStore;
import app.analyzer.common.core.data.resources.ResourceHelper;
import app.analyzer.common.core.data.state.UiState;
import app.analyzer.common.core.data.theme.ColorThemeManager;
import app.analyzer.common.core.data.theme.ColorThemeManagerImpl;
import app.analyzer.common.core.data.theme.StorageHelper;
import app.analyzer.common.core.data.theme.StorageRepositoryImpl;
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

import java.util.Collections;
import java.util.Map;
import java.util.Set;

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
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.certificate.AppCertificateDetailsViewModelInjector;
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
import sk.landetia.martin.apkanalyzer.ui.applist.main.MainFragment;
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

/**
 * Root component for the whole app. The fields below hold one value per AppComponent, so the app's
 * activities and fragments share each of them. Getters without a field build a new object on every
 * call.
 */
public final class AppComponent extends AppAnalysisMixin {
  /**
   * Each cached field starts out holding its own placeholder instance and is replaced once by the
   * built value. Being volatile, the unlocked read in a getter sees a value another thread has
   * stored.
   */
  private volatile Object context = new g.b.d_2();

  private volatile Object sharedPreferences = new g.b.d_2();

  private volatile Object resources = new g.b.d_2();

  private volatile Object cache = new g.b.d_2();

  private volatile Object packageManager = new g.b.d_2();

  private volatile Object contentResolver = new g.b.d_2();

  private volatile Object notificationHelper = new g.b.d_2();

  private volatile Object appRepository = new g.b.d_2();

  private volatile Object permissionRepository = new g.b.d_2();

  /**
   * Both modules are fixed at construction. Builder.build always supplies an AndroidModule,
   * creating a default one when none was set.
   */
  private final g.a.b.c.e.a applicationModule;
  private final AndroidModule androidModule;
  private AppComponent(
      g.a.b.c.e.a applicationModuleParam,
      AndroidModule androidModuleParam) {
    this.applicationModule = applicationModuleParam;
    this.androidModule = androidModuleParam;
  }


  // Lazily created singletons: a field still holding the sentinel has no value yet,
  // so it is checked again under the lock before the value is built.
  private AppRepository getAppRepository() {
    Object local = appRepository;
    if (local instanceof g.b.d_2) {
      // The lock is this field's own placeholder, not the component, so getters for different
      // fields don't block each other. Once the field is replaced, later calls return without
      // locking.
      synchronized (local) {
        local = appRepository;
        if (local instanceof g.b.d_2) {
          // While this lock is held, this builds the ContentResolver, then the NotificationHelper,
          // which in turn builds the Context. Each of those takes its own field's lock, nested
          // inside this one.
          local = new AppRepository(getContentResolver(), getNotificationHelper(), new SchedulerProvider());
          g.b.b.a(appRepository, local);
          // Only stored after the value is fully built, so a reader that passes the unlocked check
          // always gets a complete object.
          appRepository = local;
        }
      }
    }
    return (AppRepository) local;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(AssistantApp assistantApp) {

  }

  /**
   * Backs getRepository. Only this ColorThemeManagerImpl is cached; the ColorThemeManager wrapping
   * it is made anew on each getRepository call.
   */
  private ColorThemeManagerImpl getCache() {
    Object local = cache;
    if (local instanceof g.b.d_2) {
      synchronized (local) {
        local = cache;
        if (local instanceof g.b.d_2) {
          // getCacheStore and getStorage are not cached, so this instance keeps its own CacheStore
          // and StorageHelper.
          local = new ColorThemeManagerImpl(getCacheStore());
          g.b.b.a(cache, local);
          cache = local;
        }
      }
    }
    return (ColorThemeManagerImpl) local;
  }

  private ContentResolver getContentResolver() {
    Object local = contentResolver;
    if (local instanceof g.b.d_2) {
      synchronized (local) {
        local = contentResolver;
        if (local instanceof g.b.d_2) {
          // ContentResolver, Context, Resources and PackageManager are all derived from
          // applicationModule, each with its own lock, so each is resolved at most once per
          // component.
          local = ContentResolverProviderFactory.provide(androidModule, g.a.b.c.e.b.a(applicationModule));
          g.b.b.a(contentResolver, local);
          contentResolver = local;
        }
      }
    }
    return (ContentResolver) local;
  }

  /**
   * Not cached: every call returns a new wrapper from the factory, but all of them get the same
   * ColorThemeManagerImpl from getCache.
   */
  private ColorThemeManager getRepository() {
    return ColorThemeManagerProviderFactory.provide(androidModule, getCache());
  }

  private Context getContext() {
    Object local = context;
    if (local instanceof g.b.d_2) {
      synchronized (local) {
        local = context;
        if (local instanceof g.b.d_2) {
          local = ContextProviderFactory.provide(androidModule, g.a.b.c.e.b.a(applicationModule));
          g.b.b.a(context, local);
          context = local;
        }
      }
    }
    return (Context) local;
  }

  private Resources getResources() {
    Object local = resources;
    if (local instanceof g.b.d_2) {
      synchronized (local) {
        local = resources;
        if (local instanceof g.b.d_2) {
          local = ResourcesProviderFactory.provide(androidModule, g.a.b.c.e.b.a(applicationModule));
          g.b.b.a(resources, local);
          resources = local;
        }
      }
    }
    return (Resources) local;
  }


  private PermissionRepository getPermissionRepository() {
    Object local = permissionRepository;
    if (local instanceof g.b.d_2) {
      synchronized (local) {
        local = permissionRepository;
        if (local instanceof g.b.d_2) {
          local = new PermissionRepository();
          g.b.b.a(permissionRepository, local);
          permissionRepository = local;
        }
      }
    }
    return (PermissionRepository) local;
  }

  private NotificationHelper getNotificationHelper() {
    Object local = notificationHelper;
    if (local instanceof g.b.d_2) {
      synchronized (local) {
        local = notificationHelper;
        if (local instanceof g.b.d_2) {
          // Builds a new StorageHelper and NotificationManager just for this helper. Only the
          // Context is shared with other getters.
          local = new NotificationHelper(getContext(), getStorage(), getNotificationManager());
          g.b.b.a(notificationHelper, local);
          notificationHelper = local;
        }
      }
    }
    return (NotificationHelper) local;
  }

  /**
   * Not cached. The NotificationManager comes from the shared Context each time this is called.
   */
  private NotificationManager getNotificationManager() {
    return NotificationManagerProviderFactory.provide(androidModule, getContext());
  }

  private PackageManager getPackageManager() {
    Object local = packageManager;
    if (local instanceof g.b.d_2) {
      synchronized (local) {
        local = packageManager;
        if (local instanceof g.b.d_2) {
          local = PackageManagerProviderFactory.provide(androidModule, g.a.b.c.e.b.a(applicationModule));
          g.b.b.a(packageManager, local);
          packageManager = local;
        }
      }
    }
    return (PackageManager) local;
  }

  /**
   * A new StorageHelper per call. NotificationHelper, CacheStore and PreferenceRepository each
   * hold a separate one.
   */
  private StorageHelper getStorage() {
    return new StorageHelper(getContext(), getResources());
  }

  private CacheStore getCacheStore() {
    return new CacheStore(getSharedPreferences(), getStorage());
  }

  private SharedPreferences getSharedPreferences() {
    Object local = sharedPreferences;
    if (local instanceof g.b.d_2) {
      synchronized (local) {
        local = sharedPreferences;
        if (local instanceof g.b.d_2) {
          // Holds the sharedPreferences lock while getContext takes the context lock.
          local = SharedPreferencesProviderFactory.provide(androidModule, getContext());
          g.b.b.a(sharedPreferences, local);
          sharedPreferences = local;
        }
      }
    }
    return (SharedPreferences) local;
  }

  @Override
  public g.a.b.c.b.b b() {
    return new ActivitySubcomponentBuilder();
  }

  /**
   * Each call to b() returns a new builder, and each builder's a() returns a new
   * ActivitySubcomponentImpl with its own dispatcher field.
   */
  private final class ActivitySubcomponentBuilder implements g.a.b.c.b.b {
    @Override
    public AppAnalysisBase a() {
      return new ActivitySubcomponentImpl();
    }
  }

  private final class ActivitySubcomponentImpl extends AppAnalysisBase {
    private volatile Object dispatcher = new g.b.d_2();

    @Override
    public g.a.b.c.b.a a() {
      return new ActivityComponentBuilder();
    }

    @Override
    public g.a.b.a b() {
      // The cached value is stored as Object and cast on every read.
      return (g.a.b.a) getDispatcher();
    }

    /**
     * Same once-only pattern as the outer getters, but scoped to this ActivitySubcomponentImpl
     * instance rather than the app.
     */
    private Object getDispatcher() {
      Object local = dispatcher;
      if (local instanceof g.b.d_2) {
        synchronized (local) {
          local = dispatcher;
          if (local instanceof g.b.d_2) {
            local = g.a.b.c.d.c_2.a();
            g.b.b.a(dispatcher, local);
            dispatcher = local;
          }
        }
      }
      return local;
    }

    private final class ActivityComponentBuilder implements g.a.b.c.b.a {
      private Activity activity;

      @Override
      public g.a.b.c.b.a b(Activity activity) {
        setActivity(activity);
        return this;
      }

      public ActivityComponentBuilder setActivity(Activity activity) {
        g.b.e_2.b(activity);
        this.activity = activity;
        return this;
      }

      @Override
      public AppDetailBase a() {
        g.b.e_2.a(activity, Activity.class);
        // A new ViewModelModule per activity component. Values cached in ActivityComponentImpl are
        // therefore per activity and never shared between activities.
        return new ActivityComponentImpl(new ViewModelModule(), activity);
      }
    }

    private final class ViewModelComponentBuilder implements g.a.b.c.b.d_2 {
      private d0 lifecycleOwner;

      @Override
      public g.a.b.c.b.d_2 b(d0 lifecycleOwner) {
        setLifecycleOwner(lifecycleOwner);
        return this;
      }

      @Override
      public AppComponentBase a() {
        g.b.e_2.a(lifecycleOwner, d0.class);
        return new ViewModelComponentImpl(lifecycleOwner);
      }

      public ViewModelComponentBuilder setLifecycleOwner(d0 lifecycleOwner) {
        g.b.e_2.b(lifecycleOwner);
        this.lifecycleOwner = lifecycleOwner;
        return this;
      }
    }

    /**
     * Serves the view model map. Repositories built here are new on each view model creation; only
     * PackageManager and PermissionRepository come from the shared outer fields.
     */
    private final class ViewModelComponentImpl extends AppComponentBase {
      private volatile k.a.a<MainAppListViewModel> mainAppListViewModelProvider;

      private volatile k.a.a<PermissionListFragmentViewModel> permissionListViewModelProvider;

      private ViewModelComponentImpl(d0 lifecycleOwnerParam) {

      }

      /**
       * The two keys are the fully qualified names of the view model classes they map to. The map
       * holds providers, so view models are only built when a provider's get() is called.
       */
      @Override
      public Map<String, k.a.a<g0>> a() {
        g.b.c_2 mapBuilder = g.b.c_2.b(2);
        mapBuilder.c("sk.landetia.martin.apkanalyzer.ui.applist.main.MainAppListViewModel", getMainAppListViewModelProvider());
        mapBuilder.c("sk.landetia.martin.apkanalyzer.ui.permission.list.PermissionListFragmentViewModel", getPermissionListViewModelProvider());
        return mapBuilder.a();
      }

      private PackageRepository getPackageRepository() {
        return new PackageRepository(getPackageManager(), getAppInfoRepository());
      }

      private PackageDetailsRepository getAppInfoRepository() {
        return new PackageDetailsRepository(getPackageManager());
      }

      private MainAppListViewModel createMainAppListViewModel() {
        return new MainAppListViewModel(getAppInfoRepository(), new SchedulerProvider(), new FeatureAdapter());
      }

      /**
       * Lazy without a lock. Two threads may each create a provider, but a provider holds only its
       * id, so either one behaves the same.
       */
      private k.a.a<MainAppListViewModel> getMainAppListViewModelProvider() {
        k.a.a<MainAppListViewModel> local = mainAppListViewModelProvider;
        if (local == null) {
          // Id 0 must match the MainAppListViewModel case in ViewModelProvider.get.
          local = new ViewModelProvider<MainAppListViewModel>(0);
          mainAppListViewModelProvider = local;
        }
        return local;
      }

      private PermissionListFragmentViewModel createPermissionListViewModel() {
        return new PermissionListFragmentViewModel(new SchedulerProvider(), new PermissionListHelper(), getPermissionRepository(), getPackageRepository());
      }

      private k.a.a<PermissionListFragmentViewModel> getPermissionListViewModelProvider() {
        k.a.a<PermissionListFragmentViewModel> local = permissionListViewModelProvider;
        if (local == null) {
          // Id 1 must match the PermissionListFragmentViewModel case in ViewModelProvider.get.
          local = new ViewModelProvider<PermissionListFragmentViewModel>(1);
          permissionListViewModelProvider = local;
        }
        return local;
      }

      // Creates the view model selected by the id it was constructed with.
      private final class ViewModelProvider<T> implements k.a.a<T> {
        private final int providerId;

        ViewModelProvider(int providerId) {
          this.providerId = providerId;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          // Each get() builds a new view model; nothing is cached here. Any id other than 0 or 1
          // throws AssertionError.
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
     * StorageRepositoryImpl, UiState and DialogHelper. Fragment components are inner instances of
     * this class, so they reuse the same objects as their activity.
     */
    private final class ActivityComponentImpl extends AppDetailBase {
      private final ViewModelModule activityModule;

      private final Activity activity;

      private volatile Object appCompatActivity = new g.b.d_2();

      private volatile Object activityDependency = new g.b.d_2();

      private volatile Object storageRepository = new g.b.d_2();

      private volatile Object uiState = new g.b.d_2();

      private volatile Object dialogHelper = new g.b.d_2();

      private ActivityComponentImpl(ViewModelModule activityModuleParam, Activity activityParam) {
        this.activityModule = activityModuleParam;
        this.activity = activityParam;
      }



      @Override
      public g.a.b.c.c.a.c_2 a() {
        // Every call builds a new ViewModelComponentBuilder and a new feature set; both empty sets
        // are passed unchanged.
        return g.a.b.c.c.b.a(g.a.b.c.e.b.a(applicationModule), getSupportedFeatures(), new ViewModelComponentBuilder(),
            Collections.emptySet(), Collections.emptySet());
      }

      @Override
      public g.a.b.c.b.c_2 e() {
        return new FragmentComponentBuilder();
      }

      @Override
      public void inject(NewMainActivity newMainActivity) {

      }

      @Override
      public void inject(OnInstallAppDetailActivity onInstallAppDetailActivity) {
        // Both detail activities get the same four members from this activity component.
        injectOnInstallActivity(onInstallAppDetailActivity);
      }

      @Override
      public void inject(AppDetailActivity appDetailActivity) {
        injectAppDetailActivity(appDetailActivity);
      }

      private StorageRepositoryImpl getStorageRepository() {
        Object local = storageRepository;
        if (local instanceof g.b.d_2) {
          synchronized (local) {
            local = storageRepository;
            if (local instanceof g.b.d_2) {
              // Combines the cast activity with a fresh ColorThemeManager. The result is cached,
              // so later getRepository calls don't affect it.
              local = ColorThemeViewModelProviderFactory.provide(activityModule, getAppCompatActivity(), getRepository());
              g.b.b.a(storageRepository, local);
              storageRepository = local;
            }
          }
        }
        return (StorageRepositoryImpl) local;
      }

      private androidx.appcompat.app.c_2 getAppCompatActivity() {
        Object local = appCompatActivity;
        if (local instanceof g.b.d_2) {
          synchronized (local) {
            local = appCompatActivity;
            if (local instanceof g.b.d_2) {
              // The plain Activity is turned into the AppCompatActivity type here. ThemeManager,
              // StorageRepositoryImpl and DialogHelper all depend on this one cached instance.
              local = ActivityProviderFactory.provide(activityModule, activity);
              g.b.b.a(appCompatActivity, local);
              appCompatActivity = local;
            }
          }
        }
        return (androidx.appcompat.app.c_2) local;
      }

      private UiState getUiState() {
        Object local = uiState;
        if (local instanceof g.b.d_2) {
          synchronized (local) {
            local = uiState;
            if (local instanceof g.b.d_2) {
              // One UiState per activity. The activity, MainFragment and AppDetailFragment all get
              // this same instance from the activity's injector.
              local = new UiState();
              g.b.b.a(uiState, local);
              uiState = local;
            }
          }
        }
        return (UiState) local;
      }

      private DialogHelper getDialogHelper() {
        Object local = dialogHelper;
        if (local instanceof g.b.d_2) {
          synchronized (local) {
            local = dialogHelper;
            if (local instanceof g.b.d_2) {
              local = FragmentWatcherProviderFactory.provide(activityModule, getAppCompatActivity());
              g.b.b.a(dialogHelper, local);
              dialogHelper = local;
            }
          }
        }
        return (DialogHelper) local;
      }

      /**
       * A new set on each call, holding the names given by the two name suppliers.
       */
      public Set<String> getSupportedFeatures() {
        g.b.f_2 setBuilder = g.b.f_2.c(2);
        setBuilder.a(ViewModelNameSupplier.getViewModelName());
        setBuilder.a(PermissionListNameSupplier.getViewModelName());
        return setBuilder.b();
      }

      private AppDetailActivity injectAppDetailActivity(AppDetailActivity instance) {
        // The four members are fetched in this order. Each getter caches on first use, so the
        // order does not change which instances are injected.
        ActivityMembersInjector.injectThemeManager(instance, getActivityDependency());

        ActivityMembersInjector.injectColorThemeViewModel(instance, getStorageRepository());

        ActivityMembersInjector.injectUiState(instance, getUiState());

        ActivityMembersInjector.injectDialogHelper(instance, getDialogHelper());

        return instance;
      }

      private OnInstallAppDetailActivity injectOnInstallActivity(OnInstallAppDetailActivity instance) {
        ActivityMembersInjector.injectThemeManager(instance, getActivityDependency());

        ActivityMembersInjector.injectColorThemeViewModel(instance, getStorageRepository());

        ActivityMembersInjector.injectUiState(instance, getUiState());

        ActivityMembersInjector.injectDialogHelper(instance, getDialogHelper());

        return instance;
      }

      /**
       * The ThemeManager cached here is also handed to AppDetailFragmentViewModel and
       * ManifestViewModel from this activity's fragments.
       */
      private ThemeManager getActivityDependency() {
        Object local = activityDependency;
        if (local instanceof g.b.d_2) {
          synchronized (local) {
            local = activityDependency;
            if (local instanceof g.b.d_2) {
              local = ThemeManagerProviderFactory.provide(activityModule, getAppCompatActivity());
              g.b.b.a(activityDependency, local);
              activityDependency = local;
            }
          }
        }
        return (ThemeManager) local;
      }

      private final class FragmentComponentBuilder implements g.a.b.c.b.c_2 {
        private Fragment fragment;

        @Override
        public g.a.b.c.b.c_2 b(Fragment fragment) {
          setFragment(fragment);
          return this;
        }

        @Override
        public AppDetailPagesBase a() {
          g.b.e_2.a(fragment, Fragment.class);
          return new FragmentComponentImpl(fragment);
        }

        public FragmentComponentBuilder setFragment(Fragment fragment) {
          g.b.e_2.b(fragment);
          this.fragment = fragment;
          return this;
        }
      }

      /**
       * One instance per fragment. It caches nothing itself: repositories, helpers and factories
       * are built per call, and shared objects come from the enclosing activity or app component.
       */
      private final class FragmentComponentImpl extends AppDetailPagesBase {
        private FragmentComponentImpl(Fragment fragmentParam) {

        }

        @Override
        public g.a.b.c.c.a.c_2 a() {
          // Delegates to the enclosing activity, so a fragment sees the same view model map and
          // feature names as its activity.
          return ActivityComponentImpl.this.a();
        }

        @Override
        public void inject(MainFragment mainFragment) {
          injectAppListFragment(mainFragment);
        }

        @Override
        public void inject(FeatureDetailFragment featureDetailFragment) {
          injectFeatureFragment(featureDetailFragment);
        }

        @Override
        public void inject(AppDetailFragment appDetailFragment) {
          injectAppDetailFragment(appDetailFragment);
        }

        @Override
        public void inject(AppDefinedPermissionFragment appDefinedPermissionFragment) {
          injectUsedPermission(appDefinedPermissionFragment);
        }

        @Override
        public void inject(AppCertificateDetailPage appCertificateDetailPage) {
          injectCertificate(appCertificateDetailPage);
        }

        @Override
        public void inject(ProviderDetailFragment providerDetailFragment) {
          injectProviderFragment(providerDetailFragment);
        }

        @Override
        public void inject(GeneralDetailsFragment generalDetailsFragment) {
          injectGeneralFragment(generalDetailsFragment);
        }

        @Override
        public void inject(AppUsedPermissionFragment appUsedPermissionFragment) {
          injectUsedPermissionFragment(appUsedPermissionFragment);
        }

        @Override
        public void inject(ReceiverDetailFragment receiverDetailFragment) {
          injectReceiverFragment(receiverDetailFragment);
        }

        @Override
        public void inject(AppActivityDetailPage appActivityDetailPage) {
          injectActivityDetail(appActivityDetailPage);
        }

        @Override
        public void inject(ManifestFragment manifestFragment) {
          injectManifestActivity(manifestFragment);
        }

        @Override
        public void inject(AppServiceDetailFragment appServiceDetailFragment) {
          injectServiceFragment(appServiceDetailFragment);
        }

        private ManifestReader getManifestReader() {
          return new ManifestReader(getPackageManager());
        }

        private AppDetailRepository getAppDetailRepository() {
          // Every call builds a full new tree of package, permission, intent and certificate
          // repositories. Only Context and PackageManager are shared.
          return new AppDetailRepository(getContext(), getPackageManager(), getPackageRepository(), new ComponentResolver(), getUsedPermissionRepository(), getIntentRepository(), getCertificateRepository());
        }

        private PackageRepository getPackageRepository() {
          return new PackageRepository(getPackageManager(), getPackageDetailsRepository());
        }

        private PackageDetailsRepository getPackageDetailsRepository() {
          return new PackageDetailsRepository(getPackageManager());
        }

        private UsedPermissionRepository getUsedPermissionRepository() {
          return new UsedPermissionRepository(getPackageManager(), getPreferenceRepository());
        }

        private PreferenceRepository getPreferenceRepository() {
          return new PreferenceRepository(getStorage());
        }

        private CertificateRepository getCertificateRepository() {
          return new CertificateRepository(getPackageManager());
        }

        private IntentRepository getIntentRepository() {
          return new IntentRepository(new IntentHelper());
        }

        private ResourceHelper getResourceHelper() {
          return new ResourceHelper(getContext());
        }

        private AppDetailUtils getAppDetailUtils() {
          return new AppDetailUtils(getContentResolver(), getIconRepository(), new SchedulerProvider());
        }

        private IconRepository getIconRepository() {
          return new IconRepository(getContext());
        }

        private ManifestHelper getManifestHelper() {
          return new ManifestHelper(getContext(), getContentResolver(), new SchedulerProvider());
        }

        private IconLoader getIconLoader() {
          return new IconLoader(getContext());
        }

        private AppDetailFragmentViewModel createAppDetailViewModel(AppDetailRequest request) {
          // A new view model and a new AppDetailRepository tree on every call. Notification, app
          // repository, theme manager and color theme objects come from the shared caches.
          return new AppDetailFragmentViewModel(request, new SchedulerProvider(), getAppDetailRepository(), getStorage(), getActivityDependency(), new AppDetailHelper(), getAppDetailUtils(), getNotificationHelper(), getAppRepository(), getManifestHelper(), getPackageManager(), getStorageRepository());
        }

        private AppDetailViewModelFactory getAppDetailViewModelFactory() {
          // The factory forwards the request unchanged. It is built anew each time a fragment is
          // injected.
          return new AppDetailViewModelFactory() {
            @Override
            public AppDetailFragmentViewModel create(AppDetailRequest request) {
              return createAppDetailViewModel(request);
            }
          };
        }

        private AppGeneralDetailsFragmentViewModel createGeneralDetailsViewModel(AppDetailFragmentViewModel appDetailFragmentViewModel) {
          // Page view models are given an existing AppDetailFragmentViewModel instead of a
          // request. The factories below only forward it.
          return new AppGeneralDetailsFragmentViewModel(appDetailFragmentViewModel, new DetailsFormatter(), getResourceHelper(), getIconLoader());
        }

        private GeneralViewModelFactory getGeneralDetailsViewModelFactory() {
          return new GeneralViewModelFactory() {
            @Override
            public AppGeneralDetailsFragmentViewModel create(AppDetailFragmentViewModel appDetailFragmentViewModel) {
              return createGeneralDetailsViewModel(appDetailFragmentViewModel);
            }
          };
        }

        private AppUsedPermissionFragmentViewModel createUsedPermissionViewModel(AppDetailFragmentViewModel appDetailFragmentViewModel) {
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
          // Written with the full class name, but it is the same PermissionPageHelper type that
          // the used-permission page imports.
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
          return new ManifestViewModel.Factory() {
            @Override
            public ManifestViewModel create(ManifestRequest request) {
              return createManifestViewModel(request);
            }
          };
        }

        private ManifestViewModel createManifestViewModel(ManifestRequest request) {
          // The manifest view model reuses the activity's ThemeManager and the app-wide
          // NotificationHelper, but gets its own ManifestReader and ManifestHelper.
          return new ManifestViewModel(request, getActivityDependency(), getManifestReader(), new SchedulerProvider(), getManifestHelper(), getNotificationHelper());
        }

        private MainFragment injectAppListFragment(MainFragment instance) {
          // The app list fragment gets the activity's UiState rather than a view model factory.
          MainFragmentMembersInjector.injectFactory(instance, getUiState());

          return instance;
        }

        private FeatureDetailFragment injectFeatureFragment(FeatureDetailFragment instance) {
          // Detail pages get two factories. The first builds the shared AppDetailFragmentViewModel
          // from a request; the second builds this page's own view model from that parent.
          AppDetailPageMembersInjector.injectViewModelFactory(instance, getAppDetailViewModelFactory());

          FeatureFragmentMembersInjector.injectViewModelFactory(instance, getFeatureViewModelFactory());

          return instance;
        }

        private AppDetailFragment injectAppDetailFragment(AppDetailFragment instance) {
          AppDetailFragmentMembersInjector.injectViewModelFactory(instance, getAppDetailViewModelFactory());

          AppDetailFragmentMembersInjector.injectUiState(instance, getUiState());

          return instance;
        }

        private AppDefinedPermissionFragment injectUsedPermission(AppDefinedPermissionFragment instance) {
          AppDetailPageMembersInjector.injectViewModelFactory(instance, getAppDetailViewModelFactory());

          AppDefinedPermissionMembersInjector.injectViewModelFactory(instance, getDefinedPermissionViewModelFactory());

          return instance;
        }

        private AppCertificateDetailPage injectCertificate(AppCertificateDetailPage instance) {
          AppDetailPageMembersInjector.injectViewModelFactory(instance, getAppDetailViewModelFactory());

          AppCertificateDetailsViewModelInjector.injectViewModelFactory(instance, getCertificateViewModelFactory());

          return instance;
        }

        private ProviderDetailFragment injectProviderFragment(ProviderDetailFragment instance) {
          AppDetailPageMembersInjector.injectViewModelFactory(instance, getAppDetailViewModelFactory());

          ProviderFragmentMembersInjector.injectViewModelFactory(instance, getProviderViewModelFactory());

          return instance;
        }

        private GeneralDetailsFragment injectGeneralFragment(GeneralDetailsFragment instance) {
          AppDetailPageMembersInjector.injectViewModelFactory(instance, getAppDetailViewModelFactory());

          GeneralFragmentMembersInjector.injectViewModelFactory(instance, getGeneralDetailsViewModelFactory());

          return instance;
        }

        private AppUsedPermissionFragment injectUsedPermissionFragment(AppUsedPermissionFragment instance) {
          AppDetailPageMembersInjector.injectViewModelFactory(instance, getAppDetailViewModelFactory());

          AppUsedPermissionMembersInjector.injectViewModelFactory(instance, getUsedPermissionViewModelFactory());

          return instance;
        }

        private ReceiverDetailFragment injectReceiverFragment(ReceiverDetailFragment instance) {
          AppDetailPageMembersInjector.injectViewModelFactory(instance, getAppDetailViewModelFactory());

          ReceiverFragmentMembersInjector.injectViewModelFactory(instance, getReceiverViewModelFactory());

          return instance;
        }

        private AppActivityDetailPage injectActivityDetail(AppActivityDetailPage instance) {
          AppDetailPageMembersInjector.injectViewModelFactory(instance, getAppDetailViewModelFactory());

          ActivityPageViewModelInjector.injectViewModelFactory(instance, getActivityDetailViewModelFactory());

          return instance;
        }

        private ManifestFragment injectManifestActivity(ManifestFragment instance) {
          // The manifest fragment needs only its own factory, not the app detail one.
          ManifestFragmentMembersInjector.injectViewModelFactory(instance, getManifestViewModelFactory());

          return instance;
        }

        private AppServiceDetailFragment injectServiceFragment(AppServiceDetailFragment instance) {
          AppDetailPageMembersInjector.injectViewModelFactory(instance, getAppDetailViewModelFactory());

          AppServiceDetailMembersInjector.injectViewModelFactory(instance, getServiceViewModelFactory());

          return instance;
        }
      }
    }
  }

  public static final class Builder {
    private g.a.b.c.e.a applicationModule;

    private AndroidModule androidModule;

    private Builder() {
    }

    /**
     * androidModule has no setter, so it is always the default AndroidModule created here.
     */
    public AppAnalysisMixin build() {
      g.b.e_2.a(applicationModule, g.a.b.c.e.a.class);
      if (androidModule == null) {
        this.androidModule = new AndroidModule();
      }
      return new AppComponent(applicationModule, androidModule);
    }

    /**
     * Returns the builder for chaining. A later call replaces the module set by an earlier one.
     */
    public Builder setApplicationModule(g.a.b.c.e.a applicationModule) {
      g.b.e_2.b(applicationModule);
      this.applicationModule = applicationModule;
      return this;
    }
  }
}
