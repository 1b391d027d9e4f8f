package com.tordabex.home.device;

import com.tordabex.AssistantApp;
import com.tordabex.util.EventTracker;

import java.util.Map;

/**
 * Reports install and open events for ad attribution, through the app's event statistics.
 */
public class AdEventReporter {

    public static void reportAdEvent(String eventId, String description, Map<String, String> extra) {
        EventTracker.onEvent(AssistantApp.getApp(), eventId);
    }
}
