/*
 * Builds the review form in code and posts it. onCreateView puts three text fields, one label and
 * star bar per entry of "rate", and a submit button into one vertical column. submitReview checks
 * the fields and pairs each star bar with the entry of "review" at the same index to get its
 * rate_id. It then sends everything through AddReviewModel and closes the popup once the request
 * succeeds.
 */
package com.obvofen.core.catalog.product.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.obvofen.core.base.delegate.ModelSuccessCallBack;
import com.obvofen.core.base.fragment.SimiFragment;
import com.obvofen.core.base.manager.SimiManager;
import com.obvofen.core.base.manager.SimiNotify;
import com.obvofen.core.base.model.collection.SimiCollection;
import com.obvofen.core.base.model.entity.SimiData;
import com.obvofen.core.catalog.product.entity.ProductEntity;
import com.obvofen.core.catalog.product.model.AddReviewModel;
import com.obvofen.core.common.SimiTranslator;
import com.obvofen.core.common.Utils;
import com.obvofen.core.config.DataPreferences;
import com.obvofen.core.splash.entity.StoreViewCatalogEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The review form of the product "product_id": nickname, title, detail and a rating for each rate
 * of "rate" (their ids in the form "review"). An empty field is refused.
 */
public class ProductAddReviewFragment extends SimiFragment {

    /**
     * Index 0, 1 and 2 hold nickname, title and detail, in the order of hints; submitReview reads
     * them by these indexes.
     */
    protected EditText[] mFields;
    /**
     * One bar per entry of "rate", in that order; submitReview pairs bar i with entry i of
     * "review".
     */
    protected ArrayList<RatingBar> mRatingBars = new ArrayList<>();

    public static ProductAddReviewFragment newInstance(SimiData data) {
        return withData(new ProductAddReviewFragment(), data);
    }

    /**
     * Opens the form for product as a popup. When guests may not review, a signed-out user gets a
     * toast and no form; the "!" is appended after translation, so it is not part of the lookup key.
     */
    public static void open(ProductEntity product) {
        // Both conditions must hold to block: guest reviews turned off and no finished sign-in.
        if (!StoreViewCatalogEntity.getInstance().isReviewAllowGuest() && !DataPreferences.isSignInComplete()) {
            SimiNotify.getInstance().showToast(SimiTranslator.getInstance().translate("Please login first") + "!");
            return;
        }
        HashMap<String, Object> hmData = new HashMap<>();
        // The form config and the rate labels go in separately, and their order must match,
        // because bars are made from "rate" but their ids come from "review".
        hmData.put("review", product.getFormReviews());
        hmData.put("rate", product.getRateConfigs());
        hmData.put("product_id", product.getID());
        SimiManager.getInstance().replacePopupFragment(newInstance(new SimiData(hmData)));
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dispatchOpenPageEvent();
        LinearLayout llReview = new LinearLayout(getActivity());
        llReview.setOrientation(LinearLayout.VERTICAL);
        String[] hints = {"Nickname", "Title", "Detail"};
        // Sized from hints, so adding a hint adds a field that submitReview also validates.
        mFields = new EditText[hints.length];
        for (int i = 0; i < hints.length; i++) {
            mFields[i] = new EditText(getActivity());
            mFields[i].setHint(SimiTranslator.getInstance().translate(hints[i]));
            llReview.addView(mFields[i]);
        }
        // Each label is a rate name passed through the translator; an empty list gives a form with
        // no star bars.
        for (String rate : (ArrayList<String>) mHashMapData.get("rate")) {
            TextView tvRate = new TextView(getActivity());
            tvRate.setText(SimiTranslator.getInstance().translate(rate));
            llReview.addView(tvRate);
            RatingBar rbRate = new RatingBar(getActivity());
            // Step 1 limits ratings to whole stars, so a value such as 3.0 is sent, never 3.5.
            rbRate.setStepSize(1);
            llReview.addView(rbRate, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mRatingBars.add(rbRate);
        }
        Button btnSubmit = new Button(getActivity());
        btnSubmit.setText(SimiTranslator.getInstance().translate("Submit Review"));
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitReview();
            }
        });
        llReview.addView(btnSubmit);
        rootView = llReview;
        return rootView;
    }

    protected void submitReview() {
        // The first field that fails validation stops the submit with one toast, so no request is
        // sent.
        for (EditText field : mFields) {
            if (!Utils.validateString(field.getText().toString())) {
                SimiNotify.getInstance().showToast(SimiTranslator.getInstance().translate("Please fill in all fields"));
                return;
            }
        }
        AddReviewModel model = new AddReviewModel();
        model.addBodyParameter("product_id", mHashMapData.get("product_id"));
        model.addBodyParameter("nickname", mFields[0].getText().toString());
        model.addBodyParameter("title", mFields[1].getText().toString());
        model.addBodyParameter("detail", mFields[2].getText().toString());
        // Needs at least as many entries as there are bars, each with a rate_id, in the same order
        // as "rate".
        JSONArray form = (JSONArray) mHashMapData.get("review");
        HashMap<String, Float> ratings = new HashMap<>();
        for (int i = 0; i < mRatingBars.size(); i++) {
            // Example: rate_ids "1" and "2" with bars at 4 and 5 stars give {"1":4.0,"2":5.0}; a
            // repeated rate_id keeps only the later bar.
            ratings.put(form.optJSONObject(i).optString("rate_id"), mRatingBars.get(i).getRating());
        }
        // Sent as one JSON object that maps each rate_id to its points.
        model.addBodyParameter("ratings", new JSONObject(ratings));
        model.setSuccessListener(new ModelSuccessCallBack() {
            @Override
            public void onSuccess(SimiCollection collection) {
                SimiNotify.getInstance().showToast(
                        SimiTranslator.getInstance().translate("Thank you for your review"));
                dismiss();
            }
        });
        model.request();
    }
}
