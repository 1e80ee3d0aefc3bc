/*
 * Builds a custom option whose values can be ticked independently, one child view per value, and
 * keeps the header total as the sum of ticked prices. Checked values add to the total while the
 * body is built. Later clicks come back through updateValueSelected, which finds the value by id
 * and adds or removes its price. Checkout data and the required-option check both read the child
 * views.
 */
package com.obvofen.core.catalog.product.option.customoption.leader;

import android.view.View;

import com.obvofen.core.catalog.product.entity.CustomOptionEntity;
import com.obvofen.core.catalog.product.entity.ValueCustomOptionEntity;
import com.obvofen.core.catalog.product.option.customoption.valuecustom.MultiValueCustomOptionView;

import java.util.ArrayList;

public class MultiCustomOptionView extends LeaderCustomOptionView {

    protected ArrayList<MultiValueCustomOptionView> mValueViews;

    public MultiCustomOptionView(CustomOptionEntity customOptionEntity) {
        super(customOptionEntity);
    }

    @Override
    protected void createBodyView() {
        if (mValues != null && mValues.size() > 0) {
            mValueViews = new ArrayList<>();
            // One view per value in list order, which lets getDataForCheckout index mValueViews by
            // the position in mValues.
            for (int i = 0; i < mValues.size(); i++) {
                ValueCustomOptionEntity value = mValues.get(i);
                MultiValueCustomOptionView multiView = new MultiValueCustomOptionView(value, mContext, this);
                multiView.setCallBack(mCallBack);
                View view = multiView.createView();
                llBody.addView(view);
                if (value.isChecked()) {
                    restorePriceHeader(value);
                }
                mValueViews.add(multiView);
            }
        }
    }

    @Override
    public void updateValueSelected(String idValue, boolean isSelect) {
        // An id not found among the values is ignored, and the total stays as it was.
        ValueCustomOptionEntity value = getValueOptionWithId(idValue);
        if (null != value) {
            updateWithValue(value, isSelect);
        }
    }

    @Override
    public CustomOptionEntity getDataForCheckout() {
        ArrayList<ValueCustomOptionEntity> values = new ArrayList<>();
        // Loops over mValues but reads mValueViews at the same index, so both lists must have the
        // same length, as createBodyView builds them.
        for (int i = 0; i < mValues.size(); i++) {
            MultiValueCustomOptionView multiView = mValueViews.get(i);
            ValueCustomOptionEntity value = multiView.getDataForCheckout();
            values.add(value);
        }
        mCustomOptionEntity.setValues(values);
        return mCustomOptionEntity;
    }

    @Override
    public boolean isSelectedValue() {
        // A required option passes once any child view is selected; an optional one always passes,
        // even with nothing ticked.
        if (mCustomOptionEntity.isRequired()) {
            for (int i = 0; i < mValueViews.size(); i++) {
                if (mValueViews.get(i).isSelectedValue()) {
                    return true;
                }
            }
            return false;
        }

        return true;
    }
}
