/*
 * Base of both detail activities. Its constructor registers a listener that injects the subclass
 * through the Hilt component once a context exists. onCreate asks the subclass for a request and
 * finishes when there is none. Otherwise it adds AppDetailFragment on first creation and finishes
 * when UiState reports a close. The component manager is built lazily, and view models come from
 * Hilt's activity factory.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.location.xiaoba.R;

import app.analyzer.common.core.data.state.UiState;
import app.theme.color.ColorThemeViewModel;
import app.theme.manager.ThemeManager;
import app.theme.watcher.FragmentWatcherViewModel;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of the two detail activities: injected as soon as a context is available, it shows
 * the detail fragment for the subclass's request and finishes when the fragment asks to close.
 */
public abstract class BaseAppDetailActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public ThemeManager themeManager;
    public ColorThemeViewModel colorThemeViewModel;
    public UiState uiState;
    public FragmentWatcherViewModel fragmentWatcher;

    private final Object componentLock = new Object();
    private volatile ActivityComponentManager componentManager;
    /**
     * Keeps inject from running twice if the listener fires again.
     */
    private boolean injected;

    protected BaseAppDetailActivity() {
        // The listener runs at the start of onCreate, before the code below it, so uiState is
        // already set when onCreate observes it.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                inject(generatedComponent());
            }
        });
    }

    /**
     * Casts the component to this activity's injector and injects this activity.
     */
    protected abstract void inject(Object component);

    /**
     * The package to show; null when the activity was started without one.
     */
    protected abstract AppDetailRequest getRequest();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDetailRequest request = getRequest();
        // When there is neither an extra nor data, the activity closes without showing anything.
        if (request == null) {
            finish();
            return;
        }
        setContentView(R.layout.analyzer_detail_activity);
        // On recreation the fragment manager restores the existing fragment, so adding a new one
        // would create a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.analyzer_detail_container, AppDetailFragment.newInstance(request))
                    .commit();
        }
        // A true value finishes the activity; false is ignored. The observer follows this
        // activity's lifecycle.
        uiState.getCloseRequested().observe(this, close -> {
            if (close) {
                finish();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the field is volatile, so the unlocked read sees a fully built
        // manager, and the lock stops two threads from each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this);
    }
}
