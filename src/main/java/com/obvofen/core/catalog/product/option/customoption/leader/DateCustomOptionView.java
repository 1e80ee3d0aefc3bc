/*
 * Builds a custom option answered by a single date picker, using only the first value entity of
 * the option. Its price header is set from that value's price, tax-inclusive when available, both
 * when a checked value is restored and on every later update. getDataForCheckout collects the
 * picker's value back into the option entity.
 */
package com.obvofen.core.catalog.product.option.customoption.leader;

import android.util.Log;
import android.view.View;

import com.obvofen.core.catalog.product.entity.CustomOptionEntity;
import com.obvofen.core.catalog.product.entity.ValueCustomOptionEntity;
import com.obvofen.core.catalog.product.option.customoption.valuecustom.DateValueCustomOptionView;

import java.util.ArrayList;

public class DateCustomOptionView extends LeaderCustomOptionView {

    protected ArrayList<DateValueCustomOptionView> mValueViews;

    public DateCustomOptionView(CustomOptionEntity customOptionEntity) {
        super(customOptionEntity);
    }

    @Override
    protected void createBodyView() {
        if (mValues != null && mValues.size() > 0) {
            mValueViews = new ArrayList<>();
            // Only index 0 is shown; any further values are not given a view.
            ValueCustomOptionEntity value = mValues.get(0);
            DateValueCustomOptionView dateTime = new DateValueCustomOptionView(value, mContext, this);
            dateTime.setCallBack(mCallBack);
            View view = dateTime.createView();
            llBody.addView(view);
            if(value.isChecked()) {
                restorePriceHeader(value);
            }
            mValueViews.add(dateTime);
        }
    }

    @Override
    public void updateValueSelected(String idValue, boolean isSelect) {
        // The id and isSelect are not consulted: the header always shows the first value's price,
        // so a 4.0 value shows 4.0 each time.
        ValueCustomOptionEntity value = mValues.get(0);
        float price = getPriceOfValueOption(value);
        Log.e("DateCustomOptionView ", " ++++++ updateValueSelected PRICE " + price);
        updatePriceHeader(price);
    }

    @Override
    public CustomOptionEntity getDataForCheckout() {
        ArrayList<ValueCustomOptionEntity> values = new ArrayList<>();
        // mValueViews is created only when createBodyView ran with at least one value, so this
        // loop needs that call to have happened first.
        for (int i = 0; i < mValueViews.size(); i++) {
            DateValueCustomOptionView dateView = mValueViews.get(i);
            ValueCustomOptionEntity value = dateView.getDataForCheckout();
            values.add(value);
        }
        mCustomOptionEntity.setValues(values);
        return mCustomOptionEntity;
    }
}
