/*
 * Builds the product header showing the name and a translated stock label, plus an empty price
 * container that callers fill through updatePriceView. The label reads "In stock" only when the
 * product is salable and "Out of stock" otherwise, and either string passes through the
 * translator. updatePriceView uses llPrice, which createView assigns, so it must be called after
 * the view is built.
 */
package com.obvofen.theme.cherrytheme.component;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvofen.R;
import com.obvofen.core.base.component.SimiComponent;
import com.obvofen.core.catalog.product.entity.ProductEntity;
import com.obvofen.core.common.SimiTranslator;
import com.obvofen.core.common.Utils;
import com.obvofen.core.splash.entity.AppConfigThemeEntity;

public class CherryNameComponent extends SimiComponent {

    protected TextView tvName, tvStock;
    protected LinearLayout llPrice;

    protected ProductEntity mProduct;

    public CherryNameComponent(ProductEntity product) {
        mProduct = product;
    }

    @Override
    public View createView() {
        if (mProduct != null) {
            rootView = mInflater.inflate(
                    R.layout.theme_cherry_component_name,
                    null);
            RelativeLayout rlName = (RelativeLayout) rootView.findViewById(R.id.rl_name);
            rlName.setBackgroundColor(AppConfigThemeEntity.getInstance().getAppBackground());
            tvName = (TextView) rootView.findViewById(R.id.tv_name);
            tvStock = (TextView) rootView.findViewById(R.id.tv_stock);
            llPrice = (LinearLayout) rootView.findViewById(R.id.ll_price);

            String name = mProduct.getName();
            // A name that fails Utils.validateString leaves the text view with whatever the layout
            // gives it.
            if (Utils.validateString(name)) {
                tvName.setTextColor(AppConfigThemeEntity.getInstance().getContentColor());
                tvName.setText(name);
            }

            String stock = "Out of stock";
            if (mProduct.isSalable()) {
                stock = "In stock";
            }
            stock = SimiTranslator.getInstance().translate(stock);
            tvStock.setTextColor(AppConfigThemeEntity.getInstance().getContentColor());
            tvStock.setText(stock);

        } else {
            return null;
        }
        return rootView;
    }

    /**
     * Removes the old price view before adding v, so repeated calls leave a single child instead
     * of stacking views.
     */
    public void updatePriceView(View v) {
        llPrice.removeAllViewsInLayout();
        llPrice.addView(v);
    }

}
