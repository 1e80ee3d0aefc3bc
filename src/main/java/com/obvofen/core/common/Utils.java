package com.obvofen.core.common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;

import com.obvofen.core.base.fragment.SimiFragment;
import com.obvofen.core.base.manager.SimiManager;

public class Utils {

    /**
     * false for null, blank and "null".
     */
    public static boolean validateString(String content) {
        return content != null && !content.trim().isEmpty() && !content.equals("null");
    }

    protected static DisplayMetrics getMetrics() {
        return SimiManager.getInstance().getCurrentContext().getResources().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return getMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getMetrics().heightPixels;
    }

    public static int toPixel(int dp) {
        return Math.round(dp * getMetrics().density);
    }

    /**
     * true when a page of the same class as fragment is already showing, in the page container or
     * as a popup.
     */
    public static boolean isClickSameFragment(SimiFragment fragment) {
        FragmentManager manager = SimiManager.getInstance().getManager();
        for (Fragment shown : manager.getFragments()) {
            if (shown != null && shown.isVisible() && shown.getClass() == fragment.getClass()) {
                return true;
            }
        }
        return false;
    }
}
