/*
 * Row for one selection of a bundle option: the price shown is the selection's unit price. A tap
 * updates the selection entity first, then tells the leader, then redraws the row.
 */
package com.obvofen.core.catalog.product.option.bundleoption;

import android.content.Context;

import com.obvofen.core.catalog.product.entity.SelectionValueBundleOptionEntity;
import com.obvofen.core.catalog.product.option.LeaderOptionDelegate;
import com.obvofen.core.catalog.product.option.ValueOptionView;

public abstract class ValueBundleOptionView extends ValueOptionView {

    protected SelectionValueBundleOptionEntity mSelection;

    public ValueBundleOptionView(SelectionValueBundleOptionEntity selection, Context context,
                                 LeaderOptionDelegate delegate) {
        mSelection = selection;
        mContext = context;
        mDelegate = delegate;
    }

    @Override
    protected String getPrice() {
        return getPriceHtml(mSelection.getUnitPrice());
    }

    /**
     * A multi-choice row toggles; a single-choice row stays picked when tapped again.
     */
    @Override
    protected void selectValueAction() {
        // Example: a checked single row gives !true, which is false, but the instanceof check
        // makes it true; a checked multi row turns false.
        isChecked = !isChecked || this instanceof SingleValueBundleOptionView;
        mSelection.setChecked(isChecked);
        // The entity is updated first, so the leader reads the new state when it reacts.
        mDelegate.updateValueSelected(mSelection.getId(), isChecked);
        updateView(isChecked);
    }

    @Override
    public void unSelectValue() {
        // The delegate is not told here, so a leader that clears other rows gets no call back from
        // them.
        isChecked = false;
        mSelection.setChecked(false);
        updateView(false);
    }

    @Override
    public SelectionValueBundleOptionEntity getDataForCheckout() {
        return mSelection;
    }
}
