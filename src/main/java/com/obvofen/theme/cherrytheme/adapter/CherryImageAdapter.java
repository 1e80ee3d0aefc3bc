/*
 * Supplies product image pages to a ViewPager. instantiateItem makes an ImageView for the image at
 * that position, loads its URL at a square screen-width size and adds it to the container, and
 * destroyItem removes it again. A tap on any page goes to the TouchImageCallBack set with
 * setCallBack. getCount follows mListImage, which setListImage replaces.
 */
package com.obvofen.theme.cherrytheme.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvofen.core.catalog.product.entity.ProductImageEntity;
import com.obvofen.core.common.SimiDrawImage;
import com.obvofen.core.common.Utils;
import com.obvofen.core.style.TouchImageCallBack;

import java.util.ArrayList;

public class CherryImageAdapter extends PagerAdapter {

    protected ArrayList<ProductImageEntity> mListImage;
    protected Context mContext;
    protected TouchImageCallBack mCallBack;

    public CherryImageAdapter(ArrayList<ProductImageEntity> listImage, Context context) {
        mListImage = listImage;
        mContext = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        int width = Utils.getScreenWidth();
        new SimiDrawImage().drawImage(imageView, mListImage.get(position).getUrl(), width, width);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is read at tap time, so it has to be set before any page is tapped.
                mCallBack.clickImage();
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mListImage.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so a page matches its key only
        // by identity.
        return view == object;
    }

    public void setCallBack(TouchImageCallBack callBack) {
        mCallBack = callBack;
    }

    public void setListImage(ArrayList<ProductImageEntity> listImage) {
        mListImage = listImage;
    }
}
