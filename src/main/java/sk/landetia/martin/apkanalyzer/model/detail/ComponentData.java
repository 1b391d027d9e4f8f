/*
 * Immutable holder for one app component with its display label and optional launch intent.
 */
package sk.landetia.martin.apkanalyzer.model.detail;

import android.content.Intent;
import android.content.pm.ComponentInfo;

/**
 * One activity, service, receiver or provider of an app, with its label and, for an activity
 * other apps may start, the intent that starts it (else null).
 */
public final class ComponentData {
    /**
     * Holds the platform component info, which can be an ActivityInfo, ServiceInfo or
     * ProviderInfo.
     */
    private final ComponentInfo info;
    private final String label;
    private final Intent launchIntent;

    public ComponentData(ComponentInfo info, String label, Intent launchIntent) {
        this.info = info;
        this.label = label;
        this.launchIntent = launchIntent;
    }

    public ComponentInfo getInfo() {
        return info;
    }

    public String getLabel() {
        return label;
    }

    public Intent getLaunchIntent() {
        return launchIntent;
    }
}
