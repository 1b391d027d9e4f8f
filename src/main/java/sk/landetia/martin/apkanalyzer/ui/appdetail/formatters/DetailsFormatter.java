/*
 * Turns sizes, timestamps and signing data into display text: decimal sizes, date-times in the
 * device locale, and hex digests.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.formatters;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats package facts for display.
 */
public final class DetailsFormatter {
    private static final String[] SIZE_UNITS = {"B", "kB", "MB", "GB"};

    /**
     * Decimal units, one decimal place from kB up: 1536000 gives "1.5 MB".
     */
    public static String formatSize(long bytes) {
        double value = bytes;
        int unit = 0;
        // Division stops at GB. 999 stays "999 B", 1000 gives "1.0 kB", and 5000000000000 gives
        // "5000.0 GB". Negative sizes stay in bytes.
        while (value >= 1000 && unit < SIZE_UNITS.length - 1) {
            value /= 1000;
            unit++;
        }
        return unit == 0 ? bytes + " B" : String.format(Locale.ROOT, "%.1f %s", value, SIZE_UNITS[unit]);
    }

    public String formatDate(long millis) {
        // Uses the device's default locale and time zone.
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(millis));
    }

    /**
     * The digest of data as colon-separated upper-case hex pairs.
     */
    public String formatFingerprint(byte[] data, String algorithm) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(data);
            StringBuilder text = new StringBuilder();
            for (byte b : digest) {
                if (text.length() > 0) {
                    text.append(':');
                }
                // Each byte is padded to two digits, and a negative byte prints as its unsigned
                // value: (byte) -1 gives "FF".
                text.append(String.format(Locale.ROOT, "%02X", b));
            }
            return text.toString();
        } catch (NoSuchAlgorithmException e) {
            // An algorithm name that is not available becomes an unchecked exception carrying that
            // name.
            throw new IllegalArgumentException(algorithm, e);
        }
    }
}
