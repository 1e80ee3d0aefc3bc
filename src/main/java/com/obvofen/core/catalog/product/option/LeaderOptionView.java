/*
 * Base view for one product option. createView builds a header with the title on the left and the
 * price on the right, above a body column that subclasses fill in createBodyView. It is the
 * delegate that its value rows report picks to. The base hooks do nothing, hand back the option
 * entity unchanged for checkout, and count the option as complete.
 */
package com.obvofen.core.catalog.product.option;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvofen.core.base.manager.SimiManager;
import com.obvofen.core.catalog.product.entity.SimiOptionEntity;
import com.obvofen.core.common.Utils;
import com.obvofen.core.splash.entity.AppConfigThemeEntity;

public class LeaderOptionView implements LeaderOptionDelegate {

    protected Context mContext;
    protected LinearLayout llBody;
    protected OptionCallBack mCallBack;
    protected SimiOptionEntity mSimiOption;
    protected TextView tvPrice;

    public LeaderOptionView(SimiOptionEntity simiOption) {
        mSimiOption = simiOption;
        // The context is taken once, at construction, from the manager's current context.
        mContext = SimiManager.getInstance().getCurrentContext();
    }

    public View createView() {
        LinearLayout llOption = new LinearLayout(mContext);
        llOption.setOrientation(LinearLayout.VERTICAL);
        LinearLayout llHeader = new LinearLayout(mContext);
        int padding = Utils.toPixel(8);
        llHeader.setPadding(padding, padding, padding, padding);
        TextView tvTitle = new TextView(mContext);
        tvTitle.setTextColor(AppConfigThemeEntity.getInstance().getContentColor());
        tvTitle.setText(mSimiOption.getTitle());
        // Width 0 with weight 1 lets the title take all the room left of the price, which wraps
        // its content.
        llHeader.addView(tvTitle, new LinearLayout.LayoutParams(0, -2, 1));
        tvPrice = new TextView(mContext);
        llHeader.addView(tvPrice);
        llOption.addView(llHeader);
        llBody = new LinearLayout(mContext);
        llBody.setOrientation(LinearLayout.VERTICAL);
        llOption.addView(llBody);
        // Called last, after tvPrice and llBody exist, so subclasses can add rows and set the
        // header price.
        createBodyView();
        return llOption;
    }

    protected void createBodyView() {
    }

    /**
     * Must be set before createView, since subclasses hand the callback to rows as they build
     * them.
     */
    public void setCallBack(OptionCallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * A negative price clears the header price.
     */
    protected void updatePriceHeader(float price) {
        // Example: -1 clears the text; 0 also clears it when the store hides zero prices, since
        // getPriceHtml then returns null.
        String html = price < 0 ? null : ValueOptionView.getPriceHtml(price);
        tvPrice.setText(html == null ? "" : Html.fromHtml(html));
    }

    @Override
    public void updateValueSelected(String idValue, boolean isSelect) {
    }

    public SimiOptionEntity getDataForCheckout() {
        return mSimiOption;
    }

    /**
     * false when the option still needs a value before the product can go to the cart.
     */
    public boolean isSelectedValue() {
        return true;
    }
}
