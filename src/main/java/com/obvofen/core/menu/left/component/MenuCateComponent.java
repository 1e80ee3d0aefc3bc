/*
 * Drives drill-down category browsing inside the menu with two parallel stacks: sub-category views
 * and the names of the levels they show. Each selectCate call builds a MenuSubCateComponent for
 * the chosen category and registers this component as its callback, so taps on deeper parents come
 * back here. It then pushes the view and the name and shows the top view. The header names the
 * level beneath the current one; it is hidden at the root, and tapping it pops one level.
 * createView must run before any other call, because it creates both stacks and the header and
 * then opens the root level.
 */
package com.obvofen.core.menu.left.component;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvofen.R;
import com.obvofen.core.base.component.SimiComponent;
import com.obvofen.core.menu.left.callback.MenuCateCallBack;
import com.obvofen.core.splash.entity.AppConfigThemeEntity;

import java.util.ArrayList;

public class MenuCateComponent extends SimiComponent implements MenuCateCallBack{
	
	protected LinearLayout llParentCate;
	protected TextView tvParentCate;
	protected FrameLayout mContainer;
	protected ArrayList<View> mListItemView;
	protected ArrayList<String> mListParentName;

	public MenuCateComponent() {

	}

	@Override
	public View createView() {
		rootView = mInflater.inflate(R.layout.core_component_menu_cate, null);
		mContainer = (FrameLayout) rootView.findViewById(R.id.container_subcate);
		mListItemView = new ArrayList<>();
		mListParentName = new ArrayList<>();
		// Must come before openAllCategory, because selectCate sets the visibility of
		// llParentCate.
		setupParentCate();
		openAllCategory();
		return rootView;
	}

	protected void setupParentCate() {
		llParentCate = (LinearLayout) rootView.findViewById(R.id.ll_parent_cate);
		llParentCate.setBackgroundColor(AppConfigThemeEntity.getInstance().getMenuBackground());
		tvParentCate = (TextView) rootView.findViewById(R.id.tv_parent_cate);
		tvParentCate.setTextColor(AppConfigThemeEntity.getInstance().getMenuTextColor());
		Drawable ic_back = AppConfigThemeEntity.getInstance().getIconMenu(R.drawable.ic_back_cate_tablet);
		ImageView img_back = (ImageView) rootView.findViewById(R.id.img_parent);
		img_back.setImageDrawable(ic_back);
		llParentCate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				backToParent();
			}
		});
		llParentCate.setVisibility(View.GONE);
	}

	protected void openAllCategory(){
		// A null id marks the root level, shown under the name "All Categories".
		selectCate("All Categories",null);
	}

	/**
	 * Runs only from a header tap, and the header is visible only at depth two or more, so the
	 * stack is never emptied here.
	 */
	protected void backToParent(){
		int size = mListItemView.size();
		mListItemView.remove(size - 1);

		int size_cate_name = mListParentName.size();
		if(size_cate_name > 0){
			mListParentName.remove(size_cate_name - 1);
		}

		// The header names the level beneath the one now shown: after All Categories > Men >
		// Shirts and one step back, it reads "All Categories".
		if(mListItemView.size() <= 1){
			llParentCate.setVisibility(View.GONE);
		} else {
			tvParentCate.setText(mListParentName.get(mListParentName.size() - 2));
		}
		showView();
	}

	@Override
	public void selectCate(String cate_name, String cate_id) {
		MenuSubCateComponent subCateComponent = new MenuSubCateComponent(cate_name,cate_id);
		subCateComponent.setCallBack(this);
		View subCateView = subCateComponent.createView();
		mListItemView.add(subCateView);

		// Example: the root push finds no names, so the header stays hidden, then "All Categories"
		// is pushed. Choosing "Men" next finds "All Categories" on top and shows it in the header,
		// then pushes "Men".
		int size_cate_name = mListParentName.size();
		if(size_cate_name > 0){
			String parent_cate_name = mListParentName.get(size_cate_name - 1);
			llParentCate.setVisibility(View.VISIBLE);
			tvParentCate.setText(parent_cate_name);
		}else{
			llParentCate.setVisibility(View.GONE);
		}
		mListParentName.add(cate_name);

		showView();
	}

	protected void showView(){
		int size = mListItemView.size();
		if (size > 0) {
			View view = mListItemView.get(size - 1);
			if (view != null) {
				// Only the top view is attached. Views below it stay in the list, so going back
				// shows the same view instance with its state instead of building it again.
				mContainer.removeAllViewsInLayout();
				mContainer.addView(view);
			}
		}
	}
}
