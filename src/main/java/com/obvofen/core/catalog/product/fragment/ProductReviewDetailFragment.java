/*
 * Shows the single review stored under "product_review" as a padded vertical column. It has a
 * small star bar set to the review's points and one text block with title, "By" and nickname,
 * creation time and then, after a blank line, the detail.
 */
package com.obvofen.core.catalog.product.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.obvofen.core.base.fragment.SimiFragment;
import com.obvofen.core.base.model.entity.SimiData;
import com.obvofen.core.catalog.product.entity.ProductReviewEntity;
import com.obvofen.core.common.SimiTranslator;
import com.obvofen.core.common.Utils;
import com.obvofen.core.splash.entity.AppConfigThemeEntity;

public class ProductReviewDetailFragment extends SimiFragment {

    public static ProductReviewDetailFragment newInstance(SimiData data) {
        return withData(new ProductReviewDetailFragment(), data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dispatchOpenPageEvent();
        // The caller must put a ProductReviewEntity under this key; the view is built from it
        // straight away.
        ProductReviewEntity review = (ProductReviewEntity) mHashMapData.get("product_review");
        LinearLayout llReview = new LinearLayout(getActivity());
        llReview.setOrientation(LinearLayout.VERTICAL);
        int padding = Utils.toPixel(16);
        llReview.setPadding(padding, padding, padding, padding);
        // The small rating bar style shows the points in a compact row.
        RatingBar rbReview = new RatingBar(getActivity(), null, android.R.attr.ratingBarStyleSmall);
        rbReview.setRating(review.getRatingPoints());
        llReview.addView(rbReview);
        TextView tvReview = new TextView(getActivity());
        tvReview.setTextColor(AppConfigThemeEntity.getInstance().getContentColor());
        // Example: title "Good fit", nickname "jd" and detail "Runs large" give "Good fit\nBy
        // jd\n<created at>\n\nRuns large", with only "By" translated.
        tvReview.setText(review.getTitle() + "\n" + SimiTranslator.getInstance().translate("By") + " "
                + review.getNickname() + "\n" + review.getCreateAt() + "\n\n" + review.getDetail());
        llReview.addView(tvReview);
        rootView = llReview;
        return rootView;
    }
}
