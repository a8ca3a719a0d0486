/*
 * Wraps the private "solsanex" preferences file: it stores a dialog flag and the login PIN and
 * reads token strings by key. Each getter returns an empty string for a missing key.
 */
package com.solsanex.user.extra;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesManager {

    public SharedPreferences sharedPreferences;

    public SharedPreferencesManager(Context context) {
        sharedPreferences = context.getSharedPreferences("solsanex", Context.MODE_PRIVATE);
    }

    public void setDialog(boolean dialog) {
        sharedPreferences.edit().putBoolean("dialog", dialog).apply();
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so getPIN
     * sees the new PIN immediately.
     */
    public void setPIN(String pin) {
        sharedPreferences.edit().putString("pin", pin).apply();
    }

    public String getPIN() {
        return sharedPreferences.getString("pin", "");
    }

    public String getToken(String key) {
        return sharedPreferences.getString(key, "");
    }

    public String getAdminToken(String key) {
        return getToken(key);
    }
}
