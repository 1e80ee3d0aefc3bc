/*
 * Supplies one zoomable image page per ProductImageEntity to a pager, and loads each image from
 * its URL at four fifths of the screen's width and height. The list is sorted when the adapter is
 * built. Every page's image view gets the ProductController as its delegate, so
 * setProductController has to be called before the pager first asks for pages.
 */
package com.obvofen.core.catalog.product.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.obvofen.R;
import com.obvofen.core.catalog.product.controller.ProductController;
import com.obvofen.core.catalog.product.entity.ProductImageEntity;
import com.obvofen.core.common.SimiDrawImage;
import com.obvofen.core.common.Utils;
import com.obvofen.core.style.TouchImageViewTwo;

import java.util.ArrayList;
import java.util.Collections;

public class ImagePagerAdapter extends PagerAdapter {

	protected ArrayList<ProductImageEntity> mListImage;
	protected LayoutInflater mInflater;
	protected ProductController mProductController;
	protected int mWidth;
	protected int mHeight;
	public ImagePagerAdapter(ArrayList<ProductImageEntity> listImage, Context context) {
		mListImage = listImage;
		// Sorts the caller's list in place, so the caller sees the new order too, and the entities
		// must be mutually comparable; setListImage stores a list without sorting it.
		Collections.sort(mListImage);
		mInflater = LayoutInflater.from(context);
		int widthScreen = Utils.getScreenWidth();
		int heightScreen = Utils.getScreenHeight();
		// Integer math multiplies before it divides, so a 1080 by 1920 screen gives 864 by 1536.
		mWidth = widthScreen * 4 / 5;
		mHeight = heightScreen * 4 / 5;
	}

	@Override
	public Object instantiateItem(ViewGroup collection, int position) {
		View imageLayout = mInflater.inflate(R.layout.core_image_pager_adapter, collection, false);
		TouchImageViewTwo img_product = (TouchImageViewTwo) imageLayout
				.findViewById(R.id.img_product);
		img_product.setDelegate(mProductController);
		ProductImageEntity image = mListImage.get(position);
		String url = image.getUrl();
		// When the URL fails Utils.validateString, the page is still added but no image is drawn.
		if (Utils.validateString(url)) {
			SimiDrawImage simiDraw = new SimiDrawImage();
			simiDraw.drawImage(img_product, url, mWidth, mHeight);
		}
		collection.addView(imageLayout);
		return imageLayout;
	}

	@Override
	public int getItemPosition(Object object) {
		// Returning POSITION_NONE makes notifyDataSetChanged drop and rebuild every page, so a
		// list swapped in by setListImage is shown.
		return PagerAdapter.POSITION_NONE;
	}

	public void setListImage(ArrayList<ProductImageEntity> listImage) {
		this.mListImage = listImage;
	}

	@Override
	public int getCount() {
		return mListImage.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The cast expects the inflated layout's root to be a RelativeLayout, which is the object
		// instantiateItem returns as the page key.
		return view == ((RelativeLayout) object);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((RelativeLayout) object);
	}

	public void setProductController(ProductController productController) {
		this.mProductController = productController;
	}
}
