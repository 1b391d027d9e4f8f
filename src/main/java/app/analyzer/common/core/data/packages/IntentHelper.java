/*
 * Builds an explicit intent for one class in one package. The new-task flag lets the intent be
 * started from a context that is not an activity.
 */
package app.analyzer.common.core.data.packages;

import android.content.Intent;

/**
 * Builds intents that start one component of another app.
 */
public final class IntentHelper {
    public Intent createComponentIntent(String packageName, String className) {
        return new Intent().setClassName(packageName, className).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
