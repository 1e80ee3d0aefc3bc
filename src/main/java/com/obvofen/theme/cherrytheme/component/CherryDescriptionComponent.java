/*
 * Builds a product-detail card that shows the product's short description as HTML, falling back to
 * the full description, and opens a full-description screen when the card is tapped. createView
 * reads both texts from the product, caches them in fields, then inflates and colours the layout
 * and wires the card click. The click calls openDescriptionFragment and then sends a
 * "product_action" analytics event carrying the product's sku, id and name. mDescription and
 * mShortDescription are only set inside createView, so openDescriptionFragment relies on
 * createView having run first.
 */
package com.obvofen.theme.cherrytheme.component;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvofen.R;
import com.obvofen.core.base.component.SimiComponent;
import com.obvofen.core.base.manager.SimiManager;
import com.obvofen.core.base.model.entity.SimiData;
import com.obvofen.core.catalog.product.entity.ProductEntity;
import com.obvofen.core.catalog.product.fragment.ProductDescriptionFragment;
import com.obvofen.core.common.SimiTranslator;
import com.obvofen.core.common.Utils;
import com.obvofen.core.splash.entity.AppConfigThemeEntity;
import com.obvofen.core.splash.entity.StoreViewBaseEntity;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CherryDescriptionComponent extends SimiComponent {

    protected CardView cvDescription;
    protected ProductEntity mProduct;
    protected String mDescription;
    protected String mShortDescription;

    public CherryDescriptionComponent(ProductEntity product) {
        mProduct = product;
    }

    @Override
    public View createView() {
        // Both texts are re-read on every createView call. If the short text fails
        // Utils.validateString, the full text takes its place; if both fail, no view is built and
        // null is returned.
        mShortDescription = mProduct.getShortDescription();
        mDescription = mProduct.getDescription();
        if(!Utils.validateString(mShortDescription)){
            if(Utils.validateString(mDescription)){
                mShortDescription = mDescription;
            }else{
                return null;
            }
        }

        rootView = mInflater.inflate(
                R.layout.theme_cherry_component_description,
                null);

        LinearLayout llDescription = (LinearLayout) rootView.findViewById(R.id.ll_description);
        llDescription.setBackgroundColor(AppConfigThemeEntity.getInstance().getAppBackground());

        cvDescription = (CardView) rootView.findViewById(R.id.cv_description);
        TextView tvDescriptionHeader = (TextView) rootView
                .findViewById(R.id.tv_description_header);
        ImageView imgExtend = (ImageView) rootView.findViewById(R.id.img_extend_description);
        TextView tvDescription = (TextView) rootView.findViewById(R.id.tv_description);
        tvDescription.setTextColor(AppConfigThemeEntity.getInstance().getContentColor());
        // Html.fromHtml parses markup in the text, so tags coming from product data render as
        // styled text instead of showing literally.
        tvDescription.setText(Html.fromHtml(mShortDescription));

        // Open description fragment
        cvDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDescriptionFragment();

                // tracking mixpanel
                JSONObject eventValues = new JSONObject();
                // The JSON puts are wrapped because put declares JSONException; on a failure the
                // trace is printed and the event is still sent with the keys added before it.
                try {
                    eventValues.put("action", "selected_product_description");
                    eventValues.put("sku", mProduct.getSku());
                    eventValues.put("theme", "cherry");
                    eventValues.put("product_id",mProduct.getID());
                    eventValues.put("product_name",mProduct.getName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SimiManager.getInstance().trackWithMixpanel("product_action", eventValues);
            }
        });

        String description = SimiTranslator.getInstance().translate("Description");
        tvDescriptionHeader.setTextColor(AppConfigThemeEntity.getInstance().getContentColor());
        tvDescriptionHeader.setText(description);

        Drawable icExtend;
        // The arrow points toward the end of the reading direction: left for right-to-left stores,
        // right otherwise.
        if(StoreViewBaseEntity.getInstance().isRTL()) {
            icExtend = AppConfigThemeEntity.getInstance().getIcon(R.drawable.ic_arrow_left);
        } else {
            icExtend = AppConfigThemeEntity.getInstance().getIcon(R.drawable.ic_arrow_right);
        }
        imgExtend.setImageDrawable(icExtend);

        return rootView;
    }

    /**
     * This checks the full description, not the short one. When only the short text passes
     * Utils.validateString, the card is shown but tapping it opens nothing, though the analytics
     * event is still sent.
     */
    protected void openDescriptionFragment() {
        if (Utils.validateString(mDescription)) {
            HashMap<String, Object> hmDataDescription = new HashMap<>();
            hmDataDescription.put("description", mDescription);

            ProductDescriptionFragment descriptionFragment = ProductDescriptionFragment
                    .newInstance(new SimiData(hmDataDescription));
            SimiManager.getInstance().replaceFragment(descriptionFragment);
        }
    }

}
