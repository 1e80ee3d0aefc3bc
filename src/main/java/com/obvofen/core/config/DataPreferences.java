/*
 * Keeps the signed-in customer in the private obvofen_customer shared preferences, opened from
 * SimiManager's current context on each call. saveSignIn writes the flag, email and name in one
 * edit, and clearSignIn wipes the whole file.
 */
package com.obvofen.core.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvofen.core.base.manager.SimiManager;

public class DataPreferences {

    protected static SharedPreferences getPreferences() {
        return SimiManager.getInstance().getCurrentContext()
                .getSharedPreferences("obvofen_customer", Context.MODE_PRIVATE);
    }

    public static boolean isSignInComplete() {
        return getPreferences().getBoolean("signed_in", false);
    }

    public static String getCustomerName() {
        // Returns null when nothing has been saved.
        return getPreferences().getString("name", null);
    }

    public static String getCustomerEmail() {
        return getPreferences().getString("email", null);
    }

    public static void saveSignIn(String email, String name) {
        getPreferences().edit().putBoolean("signed_in", true).putString("email", email)
                .putString("name", name).apply();
    }

    public static void clearSignIn() {
        getPreferences().edit().clear().apply();
    }
}
