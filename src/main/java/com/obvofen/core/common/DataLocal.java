/*
 * Process-wide mutable values: a tablet flag, false by default, and the current category id, empty
 * by default.
 */
package com.obvofen.core.common;

public class DataLocal {
    public static boolean isTablet = false;
    public static String categoryID = "";
}
