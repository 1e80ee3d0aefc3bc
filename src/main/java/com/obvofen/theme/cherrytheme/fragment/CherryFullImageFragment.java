/*
 * Shows a product's images full screen in a swipeable pager. newInstance attaches the caller's
 * SimiData, onCreate picks a black, title-less fullscreen style, and onCreateView builds a
 * ViewPager over the "list_image" entry of that data.
 */
package com.obvofen.theme.cherrytheme.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvofen.core.base.fragment.SimiFragment;
import com.obvofen.core.base.model.entity.SimiData;
import com.obvofen.core.catalog.product.adapter.ImagePagerAdapter;
import com.obvofen.core.catalog.product.entity.ProductImageEntity;

import java.util.ArrayList;

public class CherryFullImageFragment extends SimiFragment {

    public static CherryFullImageFragment newInstance(SimiData data) {
        return withData(new CherryFullImageFragment(), data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so that it is in place before onCreateView builds the view.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dispatchOpenPageEvent();
        ViewPager vpImages = new ViewPager(getActivity());
        // The "list_image" value must be an ArrayList whose items are ProductImageEntity objects,
        // or the casts fail when the adapter reads them.
        vpImages.setAdapter(new ImagePagerAdapter(
                (ArrayList<ProductImageEntity>) mHashMapData.get("list_image"), getActivity()));
        // Kept in rootView so that the field and the returned view are the same pager.
        rootView = vpImages;
        return rootView;
    }
}
