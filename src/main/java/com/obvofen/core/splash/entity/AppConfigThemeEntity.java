/*
 * Holds the app's theme settings as a lazily created singleton; StoreViewModel fills its JSON from
 * the store view's "theme" section. Each colour getter reads its key and parses the hex string,
 * falling back to a built-in colour when the key is absent. The icon getters load a drawable
 * resource through SimiManager's current context and tint it with the menu or general icon colour.
 */
package com.obvofen.core.splash.entity;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import com.obvofen.core.base.manager.SimiManager;
import com.obvofen.core.base.model.entity.SimiEntity;

public class AppConfigThemeEntity extends SimiEntity {

    private static AppConfigThemeEntity instance;

    public static AppConfigThemeEntity getInstance() {
        if (instance == null) {
            instance = new AppConfigThemeEntity();
        }
        return instance;
    }

    public String getThemeName() {
        return getData("name");
    }

    public int getColor(String color) {
        // Color.parseColor reads forms such as "#rrggbb" and "#aarrggbb" and throws
        // IllegalArgumentException for a string it cannot read.
        return Color.parseColor(color);
    }

    /**
     * A value that is present is used even if it cannot be parsed; only an absent one (null from
     * getData) takes the fallback, e.g. no "key_color" gives "#ff6f00".
     */
    protected int getColorOf(String key, String fallback) {
        String color = getData(key);
        return getColor(color != null ? color : fallback);
    }

    public int getKeyColor() {
        return getColorOf("key_color", "#ff6f00");
    }

    public int getMenuBackground() {
        return getColorOf("menu_background", "#263238");
    }

    public int getMenuTextColor() {
        return getColorOf("menu_text_color", "#ffffff");
    }

    public int getMenuIconColor() {
        return getColorOf("menu_icon_color", "#ffffff");
    }

    public int getContentColor() {
        return getColorOf("content_color", "#212121");
    }

    public int getIconColor() {
        return getColorOf("icon_color", "#616161");
    }

    public int getButtonBackgroundColor() {
        return getColorOf("button_background", "#ff6f00");
    }

    public int getButtonTextColor() {
        return getColorOf("button_text_color", "#ffffff");
    }

    public int getAppBackground() {
        return getColorOf("app_background", "#ffffff");
    }

    /**
     * Unlike the other colour getters this returns the raw string, not a parsed int, with the same
     * fallback for an absent key.
     */
    public String getPriceColor() {
        String color = getData("price_color");
        return color != null ? color : "#d32f2f";
    }

    public ColorStateList getButtonBackground() {
        return getButtonBackground(getButtonBackgroundColor());
    }

    public ColorStateList getButtonBackground(int color) {
        return ColorStateList.valueOf(color);
    }

    public Drawable getIconMenu(int id) {
        return getIcon(id, getMenuIconColor());
    }

    public Drawable getIcon(int id) {
        return getIcon(id, getIconColor());
    }

    public Drawable getIcon(int id, int color) {
        // mutate() gives this drawable its own state, so the colour filter below does not tint
        // other uses of the same resource.
        Drawable icon = SimiManager.getInstance().getCurrentContext().getResources().getDrawable(id).mutate();
        // SRC_ATOP paints the colour only over the icon's drawn pixels, keeping its shape and
        // transparency.
        icon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        return icon;
    }
}
