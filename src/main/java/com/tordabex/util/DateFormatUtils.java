/*
 * Turns an epoch time into text with a caller-given pattern, in the default locale and time zone.
 */
package com.tordabex.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtils {

    // Formats epoch milliseconds with the pattern, e.g. "yyyy-MM-dd"
    public static String format(long millis, String pattern) {
        // A new formatter is made for each call, so concurrent callers never share formatter
        // state; an invalid pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
