/*
 * Stores one boolean under a key in the app's default shared preferences, written asynchronously
 * via apply().
 */
package com.soldeno.instanttranslate;

import android.content.Context;
import android.preference.PreferenceManager;

public class AdditionalFunctions {
    public static void saveInSetPref(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
