/*
 * Shows short toast messages using the activity held by SimiManager, so it needs
 * setCurrentActivity to have been called first.
 */
package com.obvofen.core.base.manager;

import android.widget.Toast;

public class SimiNotify {

    private static SimiNotify instance;

    public static SimiNotify getInstance() {
        if (instance == null) {
            instance = new SimiNotify();
        }
        return instance;
    }

    public void showToast(String message) {
        Toast.makeText(SimiManager.getInstance().getCurrentContext(), message, Toast.LENGTH_SHORT).show();
    }
}
