/*
 * Shows a product's images in a square swipeable pager with a page indicator, and opens a
 * full-screen popup of the images when one is tapped. createView builds the pager only for a
 * non-null, non-empty list. It creates the adapter before calling refreshImage, which sorts the
 * list and pushes it into the adapter, and it attaches the indicator last. refreshImage,
 * getListImages and openFullImage all share mListImages, so the popup receives whatever list was
 * last set.
 */
package com.obvofen.theme.cherrytheme.component;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obvofen.R;
import com.obvofen.core.base.component.SimiComponent;
import com.obvofen.core.base.manager.SimiManager;
import com.obvofen.core.base.model.entity.SimiData;
import com.obvofen.core.catalog.product.entity.ProductImageEntity;
import com.obvofen.core.common.Utils;
import com.obvofen.core.splash.entity.AppConfigThemeEntity;
import com.obvofen.core.style.PageIndicator;
import com.obvofen.core.style.TouchImageCallBack;
import com.obvofen.theme.cherrytheme.adapter.CherryImageAdapter;
import com.obvofen.theme.cherrytheme.fragment.CherryFullImageFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class CherryImageComponent extends SimiComponent {

    protected PageIndicator mIndicator;
    protected ViewPager vpImages;
    protected ArrayList<ProductImageEntity> mListImages;
    protected CherryImageAdapter mAdapter;

    public CherryImageComponent(ArrayList<ProductImageEntity> listImg) {
        mListImages = listImg;
    }

    @Override
    public View createView() {
        if (mListImages != null && mListImages.size() > 0) {

            rootView = mInflater.inflate(
                    R.layout.theme_cherry_component_image, null);

            RelativeLayout rlImages = (RelativeLayout) rootView.findViewById(R.id.rlt_cherry_image);
            rlImages.setBackgroundColor(AppConfigThemeEntity.getInstance().getAppBackground());

            vpImages = (ViewPager) rootView.findViewById(R.id.vpg_image);
            // The screen width is used for both sides, so the pager is a square as wide as the
            // screen; for example, a 1080-pixel-wide screen gives a 1080x1080 pager.
            int width = Utils.getScreenWidth();
            RelativeLayout.LayoutParams rltParams = new RelativeLayout.LayoutParams(width, width);
            vpImages.setLayoutParams(rltParams);

            mIndicator = (PageIndicator) rootView.findViewById(R.id.indicator);
            mIndicator.setFillColor(AppConfigThemeEntity.getInstance().getKeyColor());
            mIndicator.setOrientation(LinearLayout.HORIZONTAL);
            mAdapter = new CherryImageAdapter(mListImages, mContext);
            mAdapter.setCallBack(new TouchImageCallBack() {
                @Override
                public void clickImage() {
                    openFullImage();
                }
            });
            vpImages.setAdapter(mAdapter);
            // Runs after the adapter is set, so the list is sorted before the pager shows it. The
            // indicator is bound only afterwards, once the pager has its adapter.
            refreshImage(mListImages);
            mIndicator.setViewPager(vpImages);

            return rootView;

        }
        return null;
    }

    protected void openFullImage() {

        HashMap<String, Object> hm = new HashMap<String, Object>();
        hm.put("list_image", mListImages);

        SimiData data = new SimiData(hm);
        CherryFullImageFragment fragment = CherryFullImageFragment
                .newInstance(data);
        SimiManager.getInstance().replacePopupFragment(fragment);
    }

    /**
     * Needs createView to have built the view first, because mAdapter and rootView are used
     * without checks. A null argument is ignored and the previous list kept. Collections.sort
     * reorders the given list in place by ProductImageEntity's natural ordering.
     */
    public void refreshImage(ArrayList<ProductImageEntity> listImage) {
        if (listImage != null) {
            mListImages = listImage;

            Collections.sort(mListImages);
            mAdapter.setListImage(mListImages);
            mAdapter.notifyDataSetChanged();

            rootView.invalidate();
        }
    }

    public ArrayList<ProductImageEntity> getListImages() {
        return mListImages;
    }
}
