/*
 * Pager adapter for the left menu's tabs. It shows the views given by setListTabView and titles
 * each one by its position from a fixed list, translated.
 */
package com.obvofen.core.menu.left.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.obvofen.core.common.SimiTranslator;

import java.util.ArrayList;

public class MenuLeftTabAdapter extends PagerAdapter {

    /**
     * getPageTitle indexes this array by position, so view 0 is titled Menu and view 1 Category.
     */
    protected static final String[] TITLES = {"Menu", "Category"};

    protected ArrayList<View> mListTabView = new ArrayList<>();

    public void setListTabView(ArrayList<View> listTabView) {
        mListTabView = listTabView;
    }

    @Override
    public int getCount() {
        return mListTabView.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return SimiTranslator.getInstance().translate(TITLES[position]);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mListTabView.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so comparing identity is enough
        // here.
        return view == object;
    }
}
