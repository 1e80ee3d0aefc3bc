package com.obvofen.core.setting.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvofen.core.base.fragment.SimiFragment;
import com.obvofen.core.base.model.entity.SimiData;
import com.obvofen.core.common.SimiTranslator;
import com.obvofen.core.common.Utils;
import com.obvofen.core.splash.entity.AppConfigThemeEntity;
import com.obvofen.core.splash.entity.StoreViewBaseEntity;

/**
 * Shows the store view's language and currency.
 */
public class SettingFragment extends SimiFragment {

    public static SettingFragment newInstance(SimiData data) {
        return withData(new SettingFragment(), data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dispatchOpenPageEvent();
        StoreViewBaseEntity store = StoreViewBaseEntity.getInstance();
        LinearLayout llSetting = new LinearLayout(getActivity());
        llSetting.setOrientation(LinearLayout.VERTICAL);
        llSetting.setBackgroundColor(AppConfigThemeEntity.getInstance().getAppBackground());
        addRow(llSetting, "Language", store.getLanguage());
        addRow(llSetting, "Currency", store.getCurrencyCode() + " (" + store.getCurrencySymbol() + ")");
        rootView = llSetting;
        return rootView;
    }

    protected void addRow(LinearLayout llSetting, String label, String value) {
        TextView tvRow = new TextView(getActivity());
        int padding = Utils.toPixel(16);
        tvRow.setPadding(padding, padding, padding, 0);
        tvRow.setTextColor(AppConfigThemeEntity.getInstance().getContentColor());
        tvRow.setText(SimiTranslator.getInstance().translate(label) + ": " + value);
        llSetting.addView(tvRow);
    }
}
