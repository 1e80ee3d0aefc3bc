package com.obvofen.core.common;

import com.obvofen.core.base.model.entity.SimiEntity;

public class SimiTranslator extends SimiEntity {

    private static SimiTranslator instance;

    public static SimiTranslator getInstance() {
        if (instance == null) {
            instance = new SimiTranslator();
        }
        return instance;
    }

    /**
     * The translation of text, or text itself when the store has none.
     */
    public String translate(String text) {
        String translated = getData(text);
        return translated != null ? translated : text;
    }
}
