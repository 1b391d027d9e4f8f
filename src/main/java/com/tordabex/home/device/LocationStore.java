package com.tordabex.home.device;

import android.content.Context;
import android.preference.PreferenceManager;

import com.app.lib.client.core.AppContext;
import com.tordabex.util.PrefsFactory;
import com.tordabex.home.data.GeoPoint;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class LocationStore implements Serializable {

    public static GeoPoint getRealLocation() {
        return (GeoPoint) PrefsFactory.get("location_setting").getObject("real_location");
    }

    /**
     * Rounds both coordinates to the saved number of decimals, 6 by default, before storing. For
     * example, 116.3974129 becomes 116.397413. A null location is stored as null.
     */
    public static void saveRealLocation(GeoPoint location) {
        if (location != null) {
            Context context = AppContext.get().getContext();
            int decimals = PreferenceManager.getDefaultSharedPreferences(context)
                    .getInt("edit_location_radix_poin", 6);
            location.longitude = Double.parseDouble(formatDecimal(location.longitude, decimals));
            location.latitude = Double.parseDouble(formatDecimal(location.latitude, decimals));
        }

        PrefsFactory.get("location_setting").putObject("real_location",location);
    }

    /**
     * 保留多少位小数
     */
    public static String formatDecimal(Double value, int decimals) {
        // The pattern has that many fixed decimals. For example, 3 gives "0.000", which turns
        // 1.23456 into "1.235" and 1.5 into "1.500".
        String pattern = "0.";
        for (int i = 0; i < decimals; i++) {
            pattern += "0";
        }
        // A point as the decimal separator in any locale, so that Double.parseDouble reads the text
        // back.
        DecimalFormat df = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        return df.format(value);
    }
}
