/*
 * Base row for one value of an option. createView lays out icon, title and price in a relative
 * layout, makes the whole row clickable and restores the earlier choice last. Subclasses supply
 * the title, price, tap behaviour and checkout data. isChecked is the row's own copy of the
 * selection, which isSelectedValue reports. getPriceHtml is also used by leaders for their header
 * price.
 */
package com.obvofen.core.catalog.product.option;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvofen.core.common.Utils;
import com.obvofen.core.splash.entity.AppConfigThemeEntity;
import com.obvofen.core.splash.entity.StoreViewBaseEntity;
import com.obvofen.core.splash.entity.StoreViewCatalogEntity;

public abstract class ValueOptionView {

    /**
     * The leader that is told when this row is picked.
     */
    protected LeaderOptionDelegate mDelegate;
    protected Context mContext;
    protected OptionCallBack mCallBack;
    protected boolean isChecked;
    protected ImageView imgIcon;
    protected RelativeLayout rltOption;
    protected TextView tvTitle;

    /**
     * The price in the theme's price colour, or null for 0 unless the store shows zero prices.
     */
    public static String getPriceHtml(float price) {
        // Example: a free value in a store that hides zero prices gives null, so the row shows no
        // price.
        if (price == 0 && !StoreViewCatalogEntity.getInstance().isShowZeroPrice()) {
            return null;
        }
        // The float goes to the store's price formatter as text, for example 2.5f as "2.5".
        return "<font color='" + AppConfigThemeEntity.getInstance().getPriceColor() + "'>"
                + StoreViewBaseEntity.getInstance().getPrice("" + price) + "</font>";
    }

    public View createView() {
        rltOption = new RelativeLayout(mContext);
        int padding = Utils.toPixel(8);
        rltOption.setPadding(padding, padding, padding, padding);
        imgIcon = new ImageView(mContext);
        // A generated id lets the title be placed RIGHT_OF the icon.
        imgIcon.setId(View.generateViewId());
        rltOption.addView(imgIcon, Utils.toPixel(20), Utils.toPixel(20));
        tvTitle = new TextView(mContext);
        tvTitle.setPadding(padding, 0, padding, 0);
        tvTitle.setTextColor(AppConfigThemeEntity.getInstance().getContentColor());
        tvTitle.setText(getTitle());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        params.addRule(RelativeLayout.RIGHT_OF, imgIcon.getId());
        rltOption.addView(tvTitle, params);
        TextView tvPrice = new TextView(mContext);
        String price = getPrice();
        if (price != null) {
            tvPrice.setText(Html.fromHtml(price));
        }
        params = new RelativeLayout.LayoutParams(-2, -2);
        // The price sits at the right edge, and the title wraps its content.
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rltOption.addView(tvPrice, params);
        rltOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectValueAction();
            }
        });
        // Runs last, once icon and title exist, because restoring sets the icon and the checked
        // state.
        restoreState();
        return rltOption;
    }

    public void setCallBack(OptionCallBack callBack) {
        mCallBack = callBack;
    }

    protected abstract String getTitle();

    protected abstract String getPrice();

    /**
     * Sets isChecked and the icon from the entity, so a rebuilt row shows the earlier choice.
     */
    protected abstract void restoreState();

    protected abstract void updateView(boolean isSelect);

    protected abstract void selectValueAction();

    public abstract void unSelectValue();

    /**
     * Leaders override their own isSelectedValue; this one reports only this row.
     */
    public boolean isSelectedValue() {
        return isChecked;
    }

    public abstract Object getDataForCheckout();
}
