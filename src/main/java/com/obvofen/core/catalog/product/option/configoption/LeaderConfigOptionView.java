package com.obvofen.core.catalog.product.option.configoption;

import com.obvofen.core.catalog.product.entity.ConfigAttributeEntity;
import com.obvofen.core.catalog.product.entity.ValueAttributeConfigOptionEntity;
import com.obvofen.core.catalog.product.option.LeaderOptionView;

import java.util.ArrayList;

/**
 * One attribute of a configurable product. At most one value stays checked, and the header shows
 * its price.
 */
public class LeaderConfigOptionView extends LeaderOptionView {

    protected ArrayList<ValueConfigOptionView> mValueViews;

    public LeaderConfigOptionView(ConfigAttributeEntity attribute) {
        super(attribute);
    }

    @Override
    protected void createBodyView() {
        mValueViews = new ArrayList<>();
        for (ValueAttributeConfigOptionEntity value : ((ConfigAttributeEntity) mSimiOption).getValues()) {
            ValueConfigOptionView valueView = new ValueConfigOptionView(value, this);
            valueView.setCallBack(mCallBack);
            llBody.addView(valueView.createView());
            if (value.isChecked()) {
                updatePriceHeader(value.getPrice());
            }
            mValueViews.add(valueView);
        }
    }

    /**
     * The picked value sets the header (cleared when unpicked); any other checked value is
     * unchecked.
     */
    @Override
    public void updateValueSelected(String idValue, boolean isSelect) {
        for (ValueConfigOptionView valueView : mValueViews) {
            ValueAttributeConfigOptionEntity value = valueView.getDataForCheckout();
            if (value.getId().equals(idValue)) {
                updatePriceHeader(isSelect ? value.getPrice() : -1);
            } else if (valueView.isSelectedValue()) {
                valueView.unSelectValue();
            }
        }
    }

    /**
     * A configurable product needs a value for every attribute.
     */
    @Override
    public boolean isSelectedValue() {
        for (ValueConfigOptionView valueView : mValueViews) {
            if (valueView.isSelectedValue()) {
                return true;
            }
        }
        return false;
    }
}
