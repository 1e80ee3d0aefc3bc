/*
 * Shows one product's images in a vertical pager on the product screen. drawView takes the first
 * entity as a ProductEntity and, when it has images, sets a new ImagePagerAdapter that shares this
 * block's ProductController. updateViewPagerForIndicator hands the pager to that same controller.
 * Both steps need setProductController called first: otherwise the pages get no delegate and the
 * indicator update is skipped.
 */
package com.obvofen.core.catalog.product.block;

import android.content.Context;
import android.view.View;

import com.obvofen.R;
import com.obvofen.core.base.block.SimiBlock;
import com.obvofen.core.base.model.collection.SimiCollection;
import com.obvofen.core.base.model.entity.SimiEntity;
import com.obvofen.core.catalog.product.adapter.ImagePagerAdapter;
import com.obvofen.core.catalog.product.controller.ProductController;
import com.obvofen.core.catalog.product.delegate.ProductChildDelegate;
import com.obvofen.core.catalog.product.entity.ProductEntity;
import com.obvofen.core.catalog.product.entity.ProductImageEntity;
import com.obvofen.core.style.VerticalViewPager2;

import java.util.ArrayList;

public class ProductChildBlock extends SimiBlock implements ProductChildDelegate {

	protected VerticalViewPager2 vpg_products;
	protected ProductController mProductController;

	public ProductChildBlock(View view, Context context) {
		super(view, context);
	}

	@Override
	public void initView() {
		vpg_products = (VerticalViewPager2) mView
				.findViewById(R.id.vpg_product);
	}

	@Override
	public void drawView(SimiCollection simiCollection) {
		ArrayList<SimiEntity> entities = simiCollection.getCollection();
		if (entities != null && entities.size() > 0) {
			ProductEntity product = (ProductEntity) entities.get(0);
			showImageAction(product);
		}

	}

	protected void showImageAction(ProductEntity product) {
		ArrayList<ProductImageEntity> images = product.getImages();
		// A product with no images leaves the pager with whatever adapter it already had.
		if (images != null && images.size() > 0) {
			ImagePagerAdapter adapter = new ImagePagerAdapter(images, mContext);
			// The controller is set before setAdapter, so every page the pager creates already
			// gets it as its delegate.
			adapter.setProductController(mProductController);
			vpg_products.setAdapter(adapter);
		}
	}

	@Override
	public void updateViewPagerForIndicator() {
		if (mProductController != null) {
			mProductController.updateViewPagerForIndicator(vpg_products);
		}
	}

	public void setProductController(ProductController controller) {
		mProductController = controller;
	}
}
