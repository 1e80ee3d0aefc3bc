/*
 * Builds one checkout total line, a label and a formatted price. createView inflates the layout,
 * colours both text views (black label, theme price colour), enlarges them on tablets, then calls
 * initPrice to fill them from the entity. Prices go through the store view's getPrice with
 * mCurrencySymbol. That field is read only inside initPrice, which runs from createView, so
 * setCurrencySymbol must be called before createView or the symbol passed is null.
 */
package com.obvofen.core.checkout.component;

import android.graphics.Color;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.obvofen.R;
import com.obvofen.core.base.component.SimiComponent;
import com.obvofen.core.checkout.entity.ItemTotalPriceEntity;
import com.obvofen.core.common.DataLocal;
import com.obvofen.core.common.Utils;
import com.obvofen.core.splash.entity.AppConfigThemeEntity;
import com.obvofen.core.splash.entity.StoreViewBaseEntity;

public class ItemTotalPriceComponent extends SimiComponent {

    protected ItemTotalPriceEntity mItemEntity;
    protected String mCurrencySymbol;
    protected TextView tvLabel, tvPrice;

    public ItemTotalPriceComponent(ItemTotalPriceEntity itemEntity) {
        super();
        mItemEntity = itemEntity;
    }

    @Override
    public View createView() {
        rootView = mInflater.inflate(
                R.layout.core_item_component_total_price, null);
        tvLabel = (TextView) rootView.findViewById(R.id.tvLabel);
        tvLabel.setTextColor(Color.parseColor("#000000"));
        tvPrice = (TextView) rootView.findViewById(R.id.tvPrice);

        String priceColor = AppConfigThemeEntity.getInstance().getPriceColor();
        tvPrice.setTextColor(AppConfigThemeEntity.getInstance().getColor(priceColor));

        if (DataLocal.isTablet) {
            tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
        // Runs last because it writes into tvLabel and tvPrice, which are only bound by the
        // lookups above.
        initPrice();
        return rootView;
    }

    protected void initPrice() {
        String title = mItemEntity.getTitle();
        // A blank or missing title leaves whatever label text the inflated layout already holds.
        if (Utils.validateString(title)) {
            tvLabel.setText(title);
        }

        String value = mItemEntity.getValue();
        // Custom fields show their ready-made valueString as plain text. Only when that is blank
        // is the raw value formatted, and it is formatted even if it is itself empty.
        if (mItemEntity.isCustomField()) {
            String valueString = mItemEntity.getValueString();
            if (Utils.validateString(valueString)) {
                tvPrice.setText(valueString);
            } else {
                value = StoreViewBaseEntity.getInstance().getPrice(value, mCurrencySymbol);
                tvPrice.setText(Html.fromHtml(value));
            }
        } else {
            if (Utils.validateString(value)) {
                String price = StoreViewBaseEntity.getInstance().getPrice(value, mCurrencySymbol);
                tvPrice.setText(Html.fromHtml(price));
            } else {
                tvPrice.setText(Html.fromHtml(StoreViewBaseEntity.getInstance().getPrice("0", mCurrencySymbol)));
            }
        }


    }

    public void setCurrencySymbol(String currencySymbol) {
        this.mCurrencySymbol = currencySymbol;
    }
}
