/*
 * Shows the main menu and the category browser as the two pages of a ViewPager, with a TabLayout
 * of titles above them. Both components create their views at once, so MenuLeftComponent already
 * opens Home or an app link, and the category browser already loads its root level, when this view
 * is built.
 */
package com.obvofen.core.menu.left.component;

import android.content.res.ColorStateList;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.obvofen.R;
import com.obvofen.core.base.component.SimiComponent;
import com.obvofen.core.menu.left.adapter.MenuLeftTabAdapter;
import com.obvofen.core.splash.entity.AppConfigThemeEntity;

import java.util.ArrayList;

public class MenuLeftTabComponent extends SimiComponent {

	public MenuLeftTabComponent() {

	}

	@Override
	public View createView() {
		rootView = mInflater.inflate(R.layout.core_slidemenu_layout, null);
		ArrayList<View> tabViews = new ArrayList<>();

		MenuLeftComponent menuLeftComponent = new MenuLeftComponent();
		View menu_view = menuLeftComponent.createView();
		tabViews.add(menu_view);

		MenuCateComponent menuCateComponent = new MenuCateComponent();
		View menu_cate_view = menuCateComponent.createView();
		tabViews.add(menu_cate_view);

		ViewPager mPager = (ViewPager) rootView.findViewById(R.id.pager);
		MenuLeftTabAdapter adapter = new MenuLeftTabAdapter();
		adapter.setListTabView(tabViews);
		mPager.setAdapter(adapter);

		TabLayout title_tab = (TabLayout) rootView.findViewById(R.id.pager_title_strip);
		int menuTextColor = AppConfigThemeEntity.getInstance().getMenuTextColor();
		// A single state set of {0} matches every state, so selected and unselected tab titles
		// both use the menu text color; the selected tab stands out only by its indicator.
		ColorStateList colorTitle = new ColorStateList(new int[][] { { 0 } },
				new int[] { menuTextColor });
		title_tab.setTabTextColors(colorTitle);

		int menuIconColor = AppConfigThemeEntity.getInstance().getMenuIconColor();
		title_tab.setSelectedTabIndicatorColor(menuIconColor);

		// Called after setAdapter, so the tabs are built from the pager's pages and follow page
		// swipes.
		title_tab.setupWithViewPager(mPager);

		return rootView;
	}

}
