/*
 * Records a statistics event by writing its id to the Android log.
 */
package com.tordabex.util;

import android.content.Context;
import android.util.Log;

public class EventTracker {

    // Records a custom statistics event by its id
    public static void onEvent(Context context, String eventId) {
        Log.i("EventTracker", eventId);
    }
}
