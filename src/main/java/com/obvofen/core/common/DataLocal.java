package com.obvofen.core.common;

/**
 * Values shared by the whole app while it runs.
 */
public class DataLocal {
    public static boolean isTablet = false;
    public static String categoryID = "";
}
