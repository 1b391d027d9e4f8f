/*
 * Wraps one private SharedPreferences file by name, storing strings and longs directly and any
 * Serializable object as Base64 text of its Java serialization.
 */
package com.tordabex.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.tordabex.AssistantApp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * A named key-value store; objects are kept in Java serialized form.
 */
public class PrefsFactory {

    /**
     * Wrappers for the same name share the platform's store for that file, so writes through one
     * are seen by the others.
     */
    private final SharedPreferences prefs;

    private PrefsFactory(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Makes a new wrapper on each call; the name picks the preferences file.
     */
    public static PrefsFactory get(String name) {
        return new PrefsFactory(AssistantApp.getApp().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    // null removes the key
    public void putObject(String key, Object value) {
        if (value == null) {
            // apply() updates memory at once and writes to disk in the background.
            prefs.edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // The value and everything it references must be Serializable; if not, the exception
            // is caught and printed and the stored entry is left as it was.
            out.writeObject(value);
            out.close();
            // NO_WRAP keeps the text on one line, and getObject decodes with the same flag so the
            // bytes round-trip.
            prefs.edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // null when the key is missing or unreadable
    public Object getObject(String key) {
        String text = prefs.getString(key, null);
        if (text == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            // A class that has changed or vanished since the write makes reading fail, and the
            // catch turns that into null as well.
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public String optString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public long getLong(String key) {
        // A missing key reads as 0, so 0 cannot be told apart from absent.
        return prefs.getLong(key, 0L);
    }
}
