/*
 * Builds a custom option where only one value may be picked, one child view per value, and keeps
 * the header total in step with the pick. A click arrives through updateValueSelected, which
 * applies it to the clicked value and deselects every other selected view, subtracting its price.
 * Checked values found while building are added to the total. Checkout data and the required check
 * are read from the child views.
 */
package com.obvofen.core.catalog.product.option.customoption.leader;

import android.view.View;

import com.obvofen.core.catalog.product.entity.CustomOptionEntity;
import com.obvofen.core.catalog.product.entity.ValueCustomOptionEntity;
import com.obvofen.core.catalog.product.option.customoption.valuecustom.SingleValueCustomOptionView;

import java.util.ArrayList;

public class SingleCustomOptionView extends LeaderCustomOptionView {

    protected ArrayList<SingleValueCustomOptionView> mValueViews;

    public SingleCustomOptionView(CustomOptionEntity customOptionEntity) {
        super(customOptionEntity);
    }

    @Override
    protected void createBodyView() {
        if (mValues != null && mValues.size() > 0) {
            mValueViews = new ArrayList<>();
            for (int i = 0; i < mValues.size(); i++) {
                ValueCustomOptionEntity value = mValues.get(i);
                SingleValueCustomOptionView singleView = new SingleValueCustomOptionView(value, mContext, this);
                singleView.setCallBack(mCallBack);
                // The view is listed before createView runs; the restore below only changes the
                // total, not the list.
                mValueViews.add(singleView);
                View view = singleView.createView();
                // Each checked value is added, so more than one checked value in the data sums
                // their prices.
                if (value.isChecked()) {
                    restorePriceHeader(value);
                }
                llBody.addView(view);
            }
        }
    }

    @Override
    public void updateValueSelected(String idValue, boolean isSelect) {
        // The final total does not depend on list order: with A at 3 selected and B at 5 clicked,
        // A first gives 3-3=0 (header -1) then +5=5, and B first gives 8 then 5.
        for (int i = 0; i < mValueViews.size(); i++) {
            SingleValueCustomOptionView singleView = mValueViews.get(i);
            ValueCustomOptionEntity valueOption = singleView.getDataForCheckout();
            String currentIdValue = valueOption.getId();
            if (idValue.equals(currentIdValue)) {
                updateWithValue(valueOption, isSelect);
            } else {
                if (singleView.isSelectedValue()) {
                    singleView.unSelectValue();
                    // The price of each cleared view comes off the total right after it is
                    // unselected.
                    updateWithValue(valueOption, false);
                }
            }
        }
    }

    @Override
    public CustomOptionEntity getDataForCheckout() {
        ArrayList<ValueCustomOptionEntity> values = new ArrayList<>();
        for (int i = 0; i < mValueViews.size(); i++) {
            SingleValueCustomOptionView singleView = mValueViews.get(i);
            ValueCustomOptionEntity value = singleView.getDataForCheckout();
            values.add(value);
        }
        mCustomOptionEntity.setValues(values);
        return mCustomOptionEntity;
    }

    @Override
    public boolean isSelectedValue() {
        // A required option passes only when some child view reports selected; an optional option
        // always passes.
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
