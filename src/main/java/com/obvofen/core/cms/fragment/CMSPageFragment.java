package com.obvofen.core.cms.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obvofen.core.base.fragment.SimiFragment;
import com.obvofen.core.base.model.entity.SimiData;
import com.obvofen.core.common.Utils;
import com.obvofen.core.splash.entity.AppConfigThemeEntity;

/**
 * Shows the HTML under "content".
 */
public class CMSPageFragment extends SimiFragment {

    public static CMSPageFragment newInstance(SimiData data) {
        return withData(new CMSPageFragment(), data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dispatchOpenPageEvent();
        TextView tvContent = new TextView(getActivity());
        int padding = Utils.toPixel(16);
        tvContent.setPadding(padding, padding, padding, padding);
        tvContent.setTextColor(AppConfigThemeEntity.getInstance().getContentColor());
        String content = (String) mHashMapData.get("content");
        if (Utils.validateString(content)) {
            tvContent.setText(Html.fromHtml(content));
        }
        ScrollView scrollView = new ScrollView(getActivity());
        scrollView.setBackgroundColor(AppConfigThemeEntity.getInstance().getAppBackground());
        scrollView.addView(tvContent);
        rootView = scrollView;
        return rootView;
    }
}
