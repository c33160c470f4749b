/*
 * Wraps the app's private "reseller" preferences file with string and boolean reads and writes.
 * getInstance makes a fresh wrapper on each call, but every wrapper opens the same file, so a
 * value set through one is read through another.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values, kept in its SharedPreferences.
 */
public class PrefsStore {
    private final SharedPreferences preferences;

    private PrefsStore(Context context) {
        preferences = context.getSharedPreferences("reseller", Context.MODE_PRIVATE);
    }

    public static PrefsStore getInstance(Context context) {
        return new PrefsStore(context);
    }

    public String getstring(String key) {
        // A key that was never set reads as the empty string.
        return preferences.getString(key, "");
    }

    public void setstring(String key, String value) {
        // apply updates the in-memory values at once and writes them to disk in the background.
        preferences.edit().putString(key, value).apply();
    }

    public boolean getboolean(String key) {
        // A key that was never set reads as false.
        return preferences.getBoolean(key, false);
    }

    public void setboolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void DeleteAllData() {
        // Removes every key in the "reseller" file.
        preferences.edit().clear().apply();
    }
}
