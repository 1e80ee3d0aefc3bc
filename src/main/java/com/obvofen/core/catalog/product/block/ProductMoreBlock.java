/*
 * Builds the floating "more" action menu on the product screen: a main button in the theme's
 * button colors and two entries, review and share, kept in mListButton. The block names its event
 * after its class and puts that same list into the event data. The screen attaches click handlers
 * through the two listener setters and can keep the product through setProduct. initView has to
 * run before those setters, because the buttons are created there.
 */
package com.obvofen.core.catalog.product.block;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.obvofen.R;
import com.obvofen.core.base.block.SimiBlock;
import com.obvofen.core.catalog.product.entity.ProductEntity;
import com.obvofen.core.common.KeyData;
import com.obvofen.core.splash.entity.AppConfigThemeEntity;
import com.obvofen.core.style.FloatingActionButton;
import com.obvofen.core.style.FloatingActionsMenu;

import java.util.ArrayList;
import java.util.HashMap;

public class ProductMoreBlock extends SimiBlock {

	protected ArrayList<FloatingActionButton> mListButton;
	protected FloatingActionButton addReview;
	protected FloatingActionButton more_share;
	protected FloatingActionsMenu mMultipleActions;
	protected ProductEntity mProduct;

	public ProductMoreBlock(View view, Context context) {
		super(view, context);

	}

	@Override
	public void initView() {

		mListButton = new ArrayList<FloatingActionButton>();

		mMultipleActions = (FloatingActionsMenu) mView
				.findViewById(R.id.more_plugins_action);
		// The main menu button takes the theme's button background color for both of its first two
		// colors and the button text color for the third.
		mMultipleActions.createButton(
				mContext,
				AppConfigThemeEntity.getInstance().getButtonBackgroundColor(),
				AppConfigThemeEntity.getInstance().getButtonBackgroundColor(),
				AppConfigThemeEntity.getInstance().getButtonTextColor());

		// Button add review
		addReview = new FloatingActionButton(mContext);
		addReview.setColorNormal(Color.parseColor("#FFFFFF"));
		addReview.setColorPressed(Color.parseColor("#f4f4f4"));
		addReview.setIcon(R.drawable.ic_review);
		addReview.setTitle("review");
		mListButton.add(addReview);

		// Button more to share
		more_share = new FloatingActionButton(mContext);
		more_share.setColorNormal(Color.parseColor("#FFFFFF"));
		more_share.setColorPressed(Color.parseColor("#f4f4f4"));
		more_share.setIcon(R.drawable.ic_share);
		more_share.setTitle("share");
		mListButton.add(more_share);

		// Buttons are added to the menu in list order, review first and then share.
		for (int i = 0; i < mListButton.size(); i++) {
			mMultipleActions.addButton(mListButton.get(i));
		}
	}

	@Override
	protected String getNameEvent() {
		return "com.obvofen.core.catalog.product.block.ProductMoreBlock";
	}

	@Override
	protected void addMoreDataForEvent(HashMap<String, Object> hmData) {
		// The list itself goes into the event data, not a copy, so any change a handler makes to
		// it also changes this block's list.
		hmData.put(KeyData.SIMI_BLOCK.MORE_DATA, mListButton);
	}

	public ArrayList<FloatingActionButton> getListButton() {
		return mListButton;
	}

	/**
	 * The product is only stored here and handed back by getProduct.
	 */
	public void setProduct(ProductEntity product) {
		this.mProduct = product;
	}

	public ProductEntity getProduct() {
		return mProduct;
	}

	public void setListenerMoreShare(View.OnClickListener onclick) {
		more_share.setOnClickListener(onclick);
	}

	public void setListenerAddReview(View.OnClickListener onclick) {
		addReview.setOnClickListener(onclick);
	}
}
