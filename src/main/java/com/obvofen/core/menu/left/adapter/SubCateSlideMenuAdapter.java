/*
 * Shows one level of categories in the left slide menu as RecyclerView rows, each with the
 * category name and an arrow that appears only when the category has children. A tap goes through
 * openCate, which takes one of three paths. A category with a CMS page closes the menu and opens
 * that page. A category with children goes to the MenuCateCallBack so the caller can show the next
 * level. A leaf closes the menu and opens its category detail by id and name. The callback is
 * optional and is set after construction.
 */
package com.obvofen.core.menu.left.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvofen.R;
import com.obvofen.core.base.manager.SimiManager;
import com.obvofen.core.catalog.category.entity.CategoryEntity;
import com.obvofen.core.common.KeyData;
import com.obvofen.core.common.Utils;
import com.obvofen.core.menu.left.callback.MenuCateCallBack;
import com.obvofen.core.splash.entity.AppConfigThemeEntity;
import com.obvofen.core.splash.entity.StoreViewBaseEntity;
import com.obvofen.core.splash.entity.StoreViewEntity;

import java.util.ArrayList;
import java.util.HashMap;

public class SubCateSlideMenuAdapter extends RecyclerView.Adapter<SubCateSlideMenuAdapter.CateViewHolder> {

	/**
	 * Stored as given, not copied, so outside changes to this list reach the rows only after a
	 * notify call; getItemCount reads its size, so it must not be null.
	 */
	protected ArrayList<CategoryEntity> mCategories;
	protected String mParentCateName;
	/**
	 * May stay null; then a tap on a category with children does nothing.
	 */
	protected MenuCateCallBack mCallBack;

	public SubCateSlideMenuAdapter(ArrayList<CategoryEntity> categories) {
		this.mCategories = categories;
	}

	/**
	 * The arrow drawable is chosen once, when the holder is built: the left arrow under
	 * right-to-left layout, the right arrow otherwise. A holder built earlier keeps its arrow even
	 * if the direction flag changes later.
	 */
	public static class CateViewHolder extends RecyclerView.ViewHolder {
		protected TextView tv_name_subcate;
		protected RelativeLayout rltCateItem;
		protected ImageView imgExtend;

		public CateViewHolder(View itemView) {
			super(itemView);

			tv_name_subcate = (TextView) itemView.findViewById(R.id.tv_name);

			rltCateItem = (RelativeLayout) itemView.findViewById(R.id.rlt_cate_item);

			imgExtend = (ImageView) itemView.findViewById(R.id.img_extend);

			Drawable icExtend;
			if (StoreViewBaseEntity.getInstance().isRTL()) {
				icExtend = AppConfigThemeEntity.getInstance().getIconMenu(R.drawable.ic_arrow_left);
			} else {
				icExtend = AppConfigThemeEntity.getInstance().getIconMenu(R.drawable.ic_arrow_right);
			}
			imgExtend.setImageDrawable(icExtend);
		}
	}

	@Override
	public CateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Context context = parent.getContext();
		LayoutInflater inflater = LayoutInflater.from(context);

		View itemView = inflater.inflate(R.layout.core_adapter_category_item, null);
		CateViewHolder holder = new CateViewHolder(itemView);
		return holder;
	}

	@Override
	public void onBindViewHolder(CateViewHolder holder, final int position) {
		final CategoryEntity categoryEntity = mCategories.get(position);
		String name = categoryEntity.getCateName();
		// Color, text and size are set only when the name passes Utils.validateString; otherwise
		// the row's text is cleared, so a recycled row shows no earlier name.
		if (Utils.validateString(name)) {
			int menuTextColor = AppConfigThemeEntity.getInstance().getMenuTextColor();
			holder.tv_name_subcate.setTextColor(menuTextColor);
			holder.tv_name_subcate.setText(name);
			holder.tv_name_subcate.setTextSize(16);
		} else {
			holder.tv_name_subcate.setText("");
		}

		// INVISIBLE rather than GONE keeps the space the arrow takes, so a leaf row is laid out
		// the same as a parent row.
		if (categoryEntity.hasChild()) {
			holder.imgExtend.setVisibility(View.VISIBLE);
		} else {
			holder.imgExtend.setVisibility(View.INVISIBLE);
		}

		// The listener captures the position at bind time; a row bound again gets a new listener
		// with its new position.
		holder.rltCateItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openCate(position);
			}
		});
	}

	@Override
	public int getItemCount() {
		return mCategories.size();
	}

	protected void openCate(int position) {
		CategoryEntity cate = mCategories.get(position);
		String id = cate.getEntityID();
		String cateName = cate.getCateName();

		// The CMS check comes before the child check, so a parent category that also has a CMS
		// page opens the page, not its sub-categories. The lookup runs twice: once to test and
		// once to read the content.
		if (StoreViewEntity.getInstance().getCmsCategory(id) != null) {
			SimiManager.getInstance().closeMenuLeft(true);
			HashMap<String, Object> hmData = new HashMap<>();
			hmData.put("content", StoreViewEntity.getInstance().getCmsCategory(id).getContent());
			SimiManager.getInstance().openCMSPage(hmData);
		} else {
			// Parent categories leave the menu open, because the next level is shown inside it;
			// only the leaf and CMS paths close it.
			if (cate.hasChild()) {
				if (mCallBack != null) {
					mCallBack.selectCate(cateName, id);
				}
			} else {
				HashMap<String, Object> hs = new HashMap<>();
				hs.put(KeyData.CATEGORY_DETAIL.CATE_ID, id);
				hs.put(KeyData.CATEGORY_DETAIL.CATE_NAME, cateName);
				SimiManager.getInstance().closeMenuLeft(true);
				SimiManager.getInstance().openCategoryDetail(hs);
			}
		}
	}

	public void setCallBack(MenuCateCallBack callBack) {
		this.mCallBack = callBack;
	}

	public void setParentCateName(String parentCateName) {
		this.mParentCateName = parentCateName;
	}
}
