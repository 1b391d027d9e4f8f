/*
 * Decides which activities of another app the detail screen can start, and gets their intents from
 * IntentHelper.
 */
package app.analyzer.common.core.data.packages;

import android.content.Intent;
import android.content.pm.ActivityInfo;

/**
 * Intents for starting an app's activities from the detail screen.
 */
public final class IntentRepository {
    private final IntentHelper intentHelper;

    public IntentRepository(IntentHelper intentHelper) {
        this.intentHelper = intentHelper;
    }

    /**
     * Another app can start only an exported, enabled activity; null for any other.
     */
    public Intent getLaunchIntent(ActivityInfo activityInfo) {
        // Either condition alone is enough to return null. An activity that is not exported, or
        // one that is disabled, cannot be started by another app.
        if (!activityInfo.exported || !activityInfo.enabled) {
            return null;
        }
        return intentHelper.createComponentIntent(activityInfo.packageName, activityInfo.name);
    }
}
