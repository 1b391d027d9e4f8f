/*
 * Registers fragment lifecycle callbacks on an activity and logs each fragment's class name when
 * it resumes and when it pauses. It remembers the last activity it registered on.
 */
package app.theme.watcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;

import timber.log.Timber;

/**
 * Logs when the fragments of the activity it is scoped to are shown and hidden.
 */
public final class FragmentWatcherViewModel extends ViewModel {
    /**
     * The activity that callbacks were last registered on. It stays null until init is first
     * called.
     */
    private AppCompatActivity watched;

    public void init(AppCompatActivity activity) {
        // A recreated activity is watched anew; the same one is not registered twice.
        if (watched == activity) {
            return;
        }
        watched = activity;
        // The true argument also covers fragments nested in other fragments. After an activity is
        // recreated, the callbacks go on the new activity's fragment manager.
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment fragment) {
                // Logs only the simple class name, so two instances of the same fragment class
                // produce identical lines.
                Timber.tag("AppAnalysis").d("Shown %s", fragment.getClass().getSimpleName());
            }

            @Override
            public void onFragmentPaused(FragmentManager fm, Fragment fragment) {
                Timber.tag("AppAnalysis").d("Hidden %s", fragment.getClass().getSimpleName());
            }
        }, true);
    }
}
