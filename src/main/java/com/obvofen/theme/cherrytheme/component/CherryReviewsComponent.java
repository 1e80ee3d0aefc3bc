/*
 * Builds a product's reviews section: a header with the product's average rating, up to two review
 * previews fetched from the server, and a link whose action depends on the result. createView
 * inflates the layout, sets the header stars and starts getReviews, whose callbacks add views to
 * llBodyReviews and set up tvViewAll. With at least one review, createItemReview draws the first
 * two, and the link opens the full list through showAllReviews. With no reviews, a null collection
 * or a failed request, showEmptyReview hides the stars, turns the link into an add-review action
 * and adds a prompt. The callbacks use rtbHeader, tvViewAll and llBodyReviews, so createView
 * assigns them before the request starts.
 */
package com.obvofen.theme.cherrytheme.component;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvofen.R;
import com.obvofen.core.base.component.SimiComponent;
import com.obvofen.core.base.delegate.ModelFailCallBack;
import com.obvofen.core.base.delegate.ModelSuccessCallBack;
import com.obvofen.core.base.manager.SimiManager;
import com.obvofen.core.base.model.collection.SimiCollection;
import com.obvofen.core.base.model.entity.SimiData;
import com.obvofen.core.base.model.entity.SimiEntity;
import com.obvofen.core.base.network.error.SimiError;
import com.obvofen.core.catalog.product.entity.ProductEntity;
import com.obvofen.core.catalog.product.entity.ProductReviewEntity;
import com.obvofen.core.catalog.product.fragment.ProductAddReviewFragment;
import com.obvofen.core.catalog.product.fragment.ProductReviewFragment;
import com.obvofen.core.catalog.product.model.ProductReviewModel;
import com.obvofen.core.common.SimiTranslator;
import com.obvofen.core.common.Utils;
import com.obvofen.core.splash.entity.AppConfigThemeEntity;
import com.obvofen.core.splash.entity.StoreViewBaseEntity;

import java.util.ArrayList;
import java.util.HashMap;

public class CherryReviewsComponent extends SimiComponent {

    protected ProductEntity mProduct;
    protected RatingBar rtbHeader;
    protected TextView tvViewAll;
    protected LinearLayout llBodyReviews;

    public CherryReviewsComponent(ProductEntity product) {
        mProduct = product;
    }

    @Override
    public View createView() {

        rootView = mInflater.inflate(
                R.layout.theme_cherry_component_reviews,
                null);

        RelativeLayout rlReviews = (RelativeLayout) rootView.findViewById(R.id.rl_reviews);
        rlReviews.setBackgroundColor(AppConfigThemeEntity.getInstance().getAppBackground());

        TextView tvReviews = (TextView) rootView.findViewById(R.id.tv_reviews);
        String review = SimiTranslator.getInstance().translate("Reviews");
        tvReviews.setTextColor(AppConfigThemeEntity.getInstance().getContentColor());
        tvReviews.setText(review);

        rtbHeader = (RatingBar) rootView.findViewById(R.id.rtb_header);
        // The 0.1 step lets the header show fractional averages in tenths of a star; for example,
        // a rate number of 3.46 draws as three and a half stars.
        rtbHeader.setNumStars(5);
        rtbHeader.setMax(5);
        rtbHeader.setStepSize(0.1f);
        rtbHeader.setRating(mProduct.getRateNumber());

        tvViewAll = (TextView) rootView.findViewById(R.id.tv_view_all);
        llBodyReviews = (LinearLayout) rootView.findViewById(R.id.ll_body_reviews);

        // The request is asynchronous, so the view is returned before any review rows exist; rows
        // are added later by the callbacks.
        String productID = mProduct.getID();
        getReviews(productID);

        return rootView;
    }

    protected void getReviews(String productID) {
        ProductReviewModel reviewModel = new ProductReviewModel();
        reviewModel.setSuccessListener(new ModelSuccessCallBack() {
            @Override
            public void onSuccess(SimiCollection collection) {
                if(collection != null) {
                    ArrayList<SimiEntity> list = collection.getCollection();
                    if(list != null && list.size() > 0) {
                        int size = list.size();

                        // Only the first two reviews are previewed, however long the list is. The
                        // second gets a top margin of Utils.toPixel(3) to separate it from the
                        // first.
                        if (size > 0) {
                            // The cast assumes every entity from ProductReviewModel is a
                            // ProductReviewEntity; any other type would throw ClassCastException.
                            ProductReviewEntity firstItem = (ProductReviewEntity) list
                                    .get(0);
                            View itemReview = createItemReview(firstItem);
                            llBodyReviews.addView(itemReview);
                        }
                        if (size > 1) {
                            ProductReviewEntity secondItem = (ProductReviewEntity) list
                                    .get(1);
                            View itemReviewSecond = createItemReview(secondItem);
                            LinearLayout.LayoutParams paramsSecond = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            paramsSecond.topMargin = Utils.toPixel(3);
                            llBodyReviews.addView(itemReviewSecond,
                                    paramsSecond);
                        }

                        // The link's text, colour and listener are set only on this branch; the
                        // empty paths set them in showEmptyReview instead.
                        String viewAll = SimiTranslator.getInstance().translate("View all");
                        tvViewAll.setTextColor(AppConfigThemeEntity.getInstance().getContentColor());
                        tvViewAll.setText(viewAll);
                        tvViewAll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                showAllReviews();
                            }
                        });

                    } else {
                        // Empty list, null collection and request failure all end in the same
                        // empty-state view.
                        showEmptyReview();
                    }
                } else {
                    showEmptyReview();
                }
            }
        });
        reviewModel.setFailListener(new ModelFailCallBack() {
            @Override
            public void onErrorListener(SimiError error) {
                showEmptyReview();
            }
        });
        reviewModel.addFilterDataParameter("product_id", productID);
        reviewModel.request();
    }

    /**
     * Reached from the empty-list branch, the null-collection branch and the failure callback. It
     * adds the prompt without clearing llBodyReviews, so each call adds another prompt row. It
     * sets the link's text and listener but not its colour, so the link keeps the colour the
     * layout gives it.
     */
    protected void showEmptyReview() {

        // Hide star
        rtbHeader.setVisibility(View.GONE);

        // Add write review
        String writeReview = SimiTranslator.getInstance().translate("Add Review");
        tvViewAll.setText(writeReview);
        tvViewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add-review screen for this component's product.
                ProductAddReviewFragment.open(mProduct);
            }
        });

        // Show text : be the first to review this product
        TextView tvEmpty = new TextView(mContext);
        tvEmpty.setTextColor(AppConfigThemeEntity.getInstance().getContentColor());
        String textEmpty = SimiTranslator.getInstance().translate("Be the first to review this product");
        tvEmpty.setText(textEmpty);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Equal margins of Utils.toPixel(10) above and below keep the prompt apart from the header
        // and the link.
        params.bottomMargin = Utils.toPixel(10);
        params.topMargin = Utils.toPixel(10);
        tvEmpty.setLayoutParams(params);

        llBodyReviews.addView(tvEmpty);
    }

    /**
     * Inflates one review row and sets its arrow and text colours. It fills only the fields that
     * pass Utils.validateString, so a missing title, detail, date or nickname leaves that view
     * with the layout's text. The nickname is prefixed with the translated word "By" and a space.
     * The rating is always set, whatever the text fields hold.
     */
    protected View createItemReview(ProductReviewEntity item) {
        View itemView = mInflater.inflate(R.layout.core_adapter_product_review, null);

        ImageView iv_right = (ImageView) itemView.findViewById(R.id.iv_right);
        int icon = R.drawable.ic_arrow_right;
        // Same rule as the header arrow: left-pointing for right-to-left stores, right-pointing
        // otherwise.
        if(StoreViewBaseEntity.getInstance().isRTL()) {
            icon = R.drawable.ic_arrow_left;
        }
        Drawable ic_extend = AppConfigThemeEntity.getInstance().getIcon(icon);
        iv_right.setImageDrawable(ic_extend);

        TextView tvTitle = (TextView) itemView
                .findViewById(R.id.tv_title);
        tvTitle.setTextColor(AppConfigThemeEntity.getInstance().getContentColor());
        TextView tvContent = (TextView) itemView
                .findViewById(R.id.tv_content);
        tvContent.setTextColor(AppConfigThemeEntity.getInstance().getContentColor());
        TextView tvCreatedTime = (TextView) itemView
                .findViewById(R.id.tv_date);
        tvCreatedTime.setTextColor(AppConfigThemeEntity.getInstance().getContentColor());
        TextView tvCustomerName = (TextView) itemView
                .findViewById(R.id.tv_customer_name);
        tvCustomerName.setTextColor(AppConfigThemeEntity.getInstance().getContentColor());
        RatingBar rbRate = (RatingBar) itemView.findViewById(R.id.rb_review);

        String title = item.getTitle();
        if (Utils.validateString(title)) {
            tvTitle.setTextColor(AppConfigThemeEntity.getInstance().getContentColor());
            tvTitle.setText(title);
        }

        String content = item.getDetail();
        if (Utils.validateString(content)) {
            tvContent.setTextColor(AppConfigThemeEntity.getInstance().getContentColor());
            tvContent.setText(content);
        }

        String createdTime = item.getCreateAt();
        if (Utils.validateString(createdTime)) {
            tvCreatedTime.setTextColor(AppConfigThemeEntity.getInstance().getContentColor());
            tvCreatedTime.setText(createdTime);
        }

        String customerName = item.getNickname();
        if (Utils.validateString(customerName)) {
            tvCustomerName.setTextColor(AppConfigThemeEntity.getInstance().getContentColor());
            String by = SimiTranslator.getInstance().translate("By");
            tvCustomerName.setText(by + " " + customerName);
        }

        rbRate.setRating(item.getRatingPoints());

        return itemView;
    }

    /**
     * Passes the whole product, not only its id, under the key "review", then replaces the current
     * fragment with the full review list.
     */
    protected void showAllReviews() {
        HashMap<String, Object> hmDataReview = new HashMap<String, Object>();
        hmDataReview.put("review", mProduct);

        ProductReviewFragment reviewFragment = ProductReviewFragment
                .newInstance(new SimiData(hmDataReview));
        SimiManager.getInstance().replaceFragment(reviewFragment);
    }

}
