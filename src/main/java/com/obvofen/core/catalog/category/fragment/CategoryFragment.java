/*
 * Page that lists categories: its view comes from MenuCateComponent on the menu background colour,
 * and the open-page event is sent first.
 */
package com.obvofen.core.catalog.category.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvofen.core.base.fragment.SimiFragment;
import com.obvofen.core.base.model.entity.SimiData;
import com.obvofen.core.menu.left.component.MenuCateComponent;
import com.obvofen.core.splash.entity.AppConfigThemeEntity;

public class CategoryFragment extends SimiFragment {

    public static CategoryFragment newInstance(SimiData data) {
        return withData(new CategoryFragment(), data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Receivers run while getView is still null, since the view is only built below.
        dispatchOpenPageEvent();
        rootView = new MenuCateComponent().createView();
        rootView.setBackgroundColor(AppConfigThemeEntity.getInstance().getMenuBackground());
        return rootView;
    }
}
