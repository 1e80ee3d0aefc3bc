/*
 * Binds product reviews into a RecyclerView, one row per ProductReviewEntity in the list given to
 * the constructor. Each row shows the title, detail, date, a translated "By" with the nickname,
 * and a rating, plus an arrow that points toward the reading direction. Tapping a row opens a
 * ProductReviewDetailFragment popup carrying that review. The list is held by reference, so
 * whoever changes it must notify the adapter.
 */
package com.obvofen.core.catalog.product.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvofen.R;
import com.obvofen.core.base.manager.SimiManager;
import com.obvofen.core.base.model.entity.SimiData;
import com.obvofen.core.catalog.product.entity.ProductReviewEntity;
import com.obvofen.core.catalog.product.fragment.ProductReviewDetailFragment;
import com.obvofen.core.common.SimiTranslator;
import com.obvofen.core.common.Utils;
import com.obvofen.core.splash.entity.AppConfigThemeEntity;
import com.obvofen.core.splash.entity.StoreViewBaseEntity;

import java.util.ArrayList;
import java.util.HashMap;

public class ProductReviewAdapter extends
		RecyclerView.Adapter<ProductReviewAdapter.ReviewHolder> {

	protected ArrayList<ProductReviewEntity> listReviews;
	protected int mOpenFor, mAction;

	public ProductReviewAdapter(ArrayList<ProductReviewEntity> listReviews) {
		this.listReviews = listReviews;
	}

	/**
	 * Looks up each row's views once and applies the theme content color to the four text views at
	 * creation, so binding only has to set values.
	 */
	public static class ReviewHolder extends RecyclerView.ViewHolder {

		private TextView tvTitle;
		private TextView tvContent;
		private TextView tvCreatedTime;
		private TextView tvCustomerName;
		private RatingBar rbRate;
		private ImageView ivExtend;
		private RelativeLayout rlItem;

		public ReviewHolder(View itemView) {
			super(itemView);

			tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
			tvTitle.setTextColor(AppConfigThemeEntity.getInstance()
					.getContentColor());

			tvContent = (TextView) itemView.findViewById(R.id.tv_content);
			tvContent.setTextColor(AppConfigThemeEntity.getInstance()
					.getContentColor());

			tvCreatedTime = (TextView) itemView.findViewById(R.id.tv_date);
			tvCreatedTime.setTextColor(AppConfigThemeEntity.getInstance()
					.getContentColor());

			tvCustomerName = (TextView) itemView
					.findViewById(R.id.tv_customer_name);
			tvCustomerName.setTextColor(AppConfigThemeEntity.getInstance()
					.getContentColor());

			rbRate = (RatingBar) itemView.findViewById(R.id.rb_review);

			ivExtend = (ImageView) itemView.findViewById(R.id.iv_right);

			rlItem = (RelativeLayout) itemView
					.findViewById(R.id.rl_item_review);

		}
	}

	@Override
	public ReviewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

		final Context context = viewGroup.getContext();
		View view = LayoutInflater.from(context).inflate(
				R.layout.core_adapter_product_review, viewGroup, false);
		ReviewHolder viewHolder = new ReviewHolder(view);

		return viewHolder;

	}

	@Override
	public void onBindViewHolder(final ReviewHolder reviewHolder, int p) {

		// The position must lie within listReviews, whose current size getItemCount reports.
		final ProductReviewEntity reviewEntity = listReviews.get(p);

		String title = reviewEntity.getTitle();
		if (Utils.validateString(title)) {
			reviewHolder.tvTitle.setText(title);
		} else {
			reviewHolder.tvTitle.setText("");
		}
		String content = reviewEntity.getDetail();
		if (Utils.validateString(content)) {
			reviewHolder.tvContent.setText(content);
		} else {
			reviewHolder.tvContent.setText("");
		}
		String createdTime = reviewEntity.getCreateAt();
		if (Utils.validateString(createdTime)) {
			reviewHolder.tvCreatedTime.setText(createdTime);
		} else {
			reviewHolder.tvCreatedTime.setText("");
		}
		String customerName = reviewEntity.getNickname();
		if (Utils.validateString(customerName)) {
			// The prefix is translated and then joined with a space, so with an untranslated "By"
			// a nickname of reviewer1 reads "By reviewer1"; an invalid nickname blanks the whole
			// line, leaving no bare "By".
			reviewHolder.tvCustomerName.setText(SimiTranslator.getInstance()
					.translate("By") + " " + customerName);
		} else {
			reviewHolder.tvCustomerName.setText("");
		}
		
		// Every field is set on every bind, so a recycled row keeps nothing of its earlier review.
		reviewHolder.rbRate.setRating(reviewEntity.getRatingPoints());

		Drawable icExtend;
		// In right-to-left layouts the row's arrow points left, so it still faces the end of the
		// reading direction.
		if (StoreViewBaseEntity.getInstance().isRTL()) {
			icExtend = AppConfigThemeEntity.getInstance().getIcon(
					R.drawable.ic_arrow_left);
		} else {
			icExtend = AppConfigThemeEntity.getInstance().getIcon(
					R.drawable.ic_arrow_right);
		}
		reviewHolder.ivExtend.setImageDrawable(icExtend);

		// A new listener is set on every bind and captures this position's entity, so a recycled
		// row opens the review it currently shows.
		reviewHolder.rlItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				HashMap<String, Object> hmData = new HashMap<String, Object>();
				// The review goes to the detail fragment inside SimiData under the key
				// "product_review", and the fragment is shown through replacePopupFragment.
				hmData.put("product_review", reviewEntity);
				ProductReviewDetailFragment fragment = ProductReviewDetailFragment
						.newInstance(new SimiData(hmData));
				SimiManager.getInstance().replacePopupFragment(fragment);
			}
		});

	}

	@Override
	public int getItemCount() {
		return listReviews.size();
	}
}
