/*
 * Displays the content passed under the key content as HTML text on a scrolling page.
 */
package com.obvofen.core.cms.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvofen.core.base.fragment.SimiFragment;
import com.obvofen.core.base.model.entity.SimiData;

public class CMSPageFragment extends SimiFragment {

    public static CMSPageFragment newInstance(SimiData data) {
        return withData(new CMSPageFragment(), data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dispatchOpenPageEvent();
        // String.valueOf turns a missing content entry into the text null instead of throwing.
        addText(createScrollPage(), Html.fromHtml(String.valueOf(mHashMapData.get("content"))));
        return rootView;
    }
}
