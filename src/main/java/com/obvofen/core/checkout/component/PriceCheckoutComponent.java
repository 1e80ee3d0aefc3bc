/*
 * Makes a TextView that shows a quote item's price in the theme's price colour. The store view
 * formats the price with the currency symbol given through setCurrencySymbol.
 */
package com.obvofen.core.checkout.component;

import android.view.View;
import android.widget.TextView;

import com.obvofen.core.base.component.SimiComponent;
import com.obvofen.core.checkout.entity.QuoteItemEntity;
import com.obvofen.core.splash.entity.AppConfigThemeEntity;
import com.obvofen.core.splash.entity.StoreViewBaseEntity;

public class PriceCheckoutComponent extends SimiComponent {

    protected QuoteItemEntity mQuoteItemEntity;
    protected String mCurrencySymbol;

    public PriceCheckoutComponent(QuoteItemEntity quoteItemEntity) {
        super();
        mQuoteItemEntity = quoteItemEntity;
    }

    /**
     * Call this before createPriceView; if it is never called, a null symbol is passed to
     * getPrice.
     */
    public void setCurrencySymbol(String currencySymbol) {
        mCurrencySymbol = currencySymbol;
    }

    public View createPriceView() {
        TextView tvPrice = new TextView(mContext);
        AppConfigThemeEntity theme = AppConfigThemeEntity.getInstance();
        tvPrice.setTextColor(theme.getColor(theme.getPriceColor()));
        tvPrice.setText(StoreViewBaseEntity.getInstance().getPrice(mQuoteItemEntity.getPrice(), mCurrencySymbol));
        return tvPrice;
    }
}
