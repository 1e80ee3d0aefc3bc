/*
 * Lazily created singleton with the store's base settings, read from its JSON: text direction,
 * version, currency and language. getPrice formats a numeric string after a currency symbol, using
 * the store's own symbol unless another is passed in.
 */
package com.obvofen.core.splash.entity;

import com.obvofen.core.base.model.entity.SimiEntity;

import java.util.Locale;

public class StoreViewBaseEntity extends SimiEntity {

    private static StoreViewBaseEntity instance;

    public static StoreViewBaseEntity getInstance() {
        if (instance == null) {
            instance = new StoreViewBaseEntity();
        }
        return instance;
    }

    public boolean isRTL() {
        // optBoolean gives false when "is_rtl" is absent or cannot be read as a boolean.
        return mJSON.optBoolean("is_rtl");
    }

    public boolean isMagento2() {
        String version = getData("magento_version");
        // True only for a version string starting with "2", e.g. "2.3" gives true while "1.9" or
        // an absent key gives false.
        return version != null && version.startsWith("2");
    }

    public String getCurrencySymbol() {
        return getData("currency_symbol");
    }

    public String getCurrencyCode() {
        return getData("currency_code");
    }

    public String getLanguage() {
        return getData("language");
    }

    public String getPrice(String value) {
        return getPrice(value, getCurrencySymbol());
    }

    /**
     * The value with two decimals after the symbol ("$" and "5" give "$5.00"); a value that is no
     * number is shown as it is.
     */
    public String getPrice(String value, String currencySymbol) {
        // A null symbol becomes empty so the result does not start with "null".
        String symbol = currencySymbol != null ? currencySymbol : "";
        try {
            // Locale.US keeps the decimal point a dot whatever the device locale; e.g. "12.5" with
            // "€" gives "€12.50".
            return symbol + String.format(Locale.US, "%.2f", Float.parseFloat(value));
        } catch (NumberFormatException | NullPointerException e) {
            return symbol + value;
        }
    }
}
