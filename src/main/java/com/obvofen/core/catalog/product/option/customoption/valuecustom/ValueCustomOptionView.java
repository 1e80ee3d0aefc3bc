/*
 * Binds one ValueCustomOptionEntity to a selectable row, reading its title and price from the
 * entity. The checked flag is kept both in the view's isChecked field and in the entity, so
 * restoreState can rebuild the icon from the entity alone. unSelectValue clears the flag without
 * calling the delegate, unlike a tap.
 */
package com.obvofen.core.catalog.product.option.customoption.valuecustom;

import android.content.Context;

import com.obvofen.R;
import com.obvofen.core.catalog.product.entity.ValueCustomOptionEntity;
import com.obvofen.core.catalog.product.option.LeaderOptionDelegate;
import com.obvofen.core.catalog.product.option.ValueOptionView;
import com.obvofen.core.splash.entity.AppConfigThemeEntity;

import org.json.JSONObject;

/**
 * Row for one value of a custom option. A tap toggles it and tells the leader; the checked state
 * is kept in the value.
 */
public class ValueCustomOptionView extends ValueOptionView {

    protected ValueCustomOptionEntity mValue;

    public ValueCustomOptionView(ValueCustomOptionEntity value, Context context, LeaderOptionDelegate delegate) {
        mValue = value;
        mContext = context;
        mDelegate = delegate;
    }

    @Override
    protected String getTitle() {
        return mValue.getTitle();
    }

    /**
     * The tax-inclusive price when the value has one, as the leader's header uses.
     */
    @Override
    protected String getPrice() {
        JSONObject incl = mValue.getPriceInclTax();
        // optDouble falls back to the plain price when the tax-inclusive object has no price key.
        // For example, {"price": 12.5} shows 12.5 whatever getPrice returns.
        return getPriceHtml(incl != null ? (float) incl.optDouble("price", mValue.getPrice()) : mValue.getPrice());
    }

    @Override
    protected void restoreState() {
        isChecked = mValue.isChecked();
        updateView(isChecked);
    }

    protected int getIcon(boolean isSelect) {
        return isSelect ? R.drawable.ic_option_single_selected : R.drawable.ic_option_single;
    }

    @Override
    protected void updateView(boolean isSelect) {
        imgIcon.setImageDrawable(AppConfigThemeEntity.getInstance().getIcon(getIcon(isSelect)));
    }

    protected void setChecked(boolean checked) {
        isChecked = checked;
        // The entity is written as well, because restoreState reads the flag back from it and
        // getDataForCheckout hands the entity on.
        mValue.setChecked(checked);
        updateView(checked);
    }

    @Override
    protected void selectValueAction() {
        setChecked(!isChecked);
        // isChecked is read after setChecked has flipped it, so the leader receives the new state,
        // not the old one.
        mDelegate.updateValueSelected(mValue.getId(), isChecked);
    }

    @Override
    public void unSelectValue() {
        setChecked(false);
    }

    @Override
    public ValueCustomOptionEntity getDataForCheckout() {
        return mValue;
    }
}
