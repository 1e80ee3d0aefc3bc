/*
 * Shows read-only store settings. After reporting the page opening, it adds one line for the
 * language and one for the currency to a scroll page, reading both from the StoreViewBaseEntity
 * singleton. Only the labels go through the translator.
 */
package com.obvofen.core.setting.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obvofen.core.base.fragment.SimiFragment;
import com.obvofen.core.base.model.entity.SimiData;
import com.obvofen.core.common.SimiTranslator;
import com.obvofen.core.splash.entity.StoreViewBaseEntity;

public class SettingFragment extends SimiFragment {

    public static SettingFragment newInstance(SimiData data) {
        return withData(new SettingFragment(), data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dispatchOpenPageEvent();
        StoreViewBaseEntity store = StoreViewBaseEntity.getInstance();
        SimiTranslator translator = SimiTranslator.getInstance();
        LinearLayout llSetting = createScrollPage();
        addText(llSetting, translator.translate("Language") + ": " + store.getLanguage());
        // E.g. code "USD" and symbol "$" give "Currency: USD ($)", with only the word Currency
        // translated.
        addText(llSetting, translator.translate("Currency") + ": " + store.getCurrencyCode() + " ("
                + store.getCurrencySymbol() + ")");
        return rootView;
    }
}
