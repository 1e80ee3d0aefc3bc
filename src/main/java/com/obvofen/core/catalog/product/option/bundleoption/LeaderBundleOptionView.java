/*
 * Builds the body of a bundle product option with one child view per selection, and keeps the
 * option's price header in step with what is picked. The entity's isMulti flag decides whether
 * each child is a single-choice or multi-choice view. Child views report clicks back through
 * updateValueSelected, which passes them to a single-choice or multi-choice handler. Checked
 * selections found while building are added into mTotalPrice first. getDataForCheckout writes each
 * child's current selection back into the option entity for checkout.
 */
package com.obvofen.core.catalog.product.option.bundleoption;

import android.util.Log;
import android.view.View;

import com.obvofen.core.catalog.product.entity.SelectionValueBundleOptionEntity;
import com.obvofen.core.catalog.product.entity.SimiOptionEntity;
import com.obvofen.core.catalog.product.entity.ValueBundleOptionEntity;
import com.obvofen.core.catalog.product.option.LeaderOptionView;

import java.util.ArrayList;

public class LeaderBundleOptionView extends LeaderOptionView {

    /**
     * Fixed at construction; it decides which child view class is built and which handler
     * updateValueSelected uses, so the casts in those handlers depend on it.
     */
    protected boolean isMulti;
    protected ArrayList<SelectionValueBundleOptionEntity> mSelections;
    protected ArrayList<ValueBundleOptionView> mSelectionViews;
    /**
     * Running sum shared by restorePriceHeader and selectMultiAction; it starts at 0 for each
     * instance.
     */
    protected float mTotalPrice;

    public LeaderBundleOptionView(SimiOptionEntity simiOptionEntity) {
        super(simiOptionEntity);
        // The cast assumes the entity passed in is a ValueBundleOptionEntity; any other
        // SimiOptionEntity throws ClassCastException here.
        this.isMulti = ((ValueBundleOptionEntity) simiOptionEntity).isMulti();
        mSelections = ((ValueBundleOptionEntity) simiOptionEntity).getSelections();
    }

    @Override
    protected void createBodyView() {
        // Rebuilt on each call, in the same order as mSelections, so index i of both lists refers
        // to the same selection.
        mSelectionViews = new ArrayList<>();
        for (int i = 0; i < mSelections.size(); i++) {
            SelectionValueBundleOptionEntity selection = mSelections.get(i);

            ValueBundleOptionView selectionView;
            if (isMulti) {
                selectionView = new MultiValueBundleOptionView(selection, mContext, this);
            } else {
                selectionView = new SingleValueBundleOptionView(selection, mContext, this);
            }
            
            // Restoring here means a pre-checked selection shows its price as soon as the body is
            // built; several checked selections add up, e.g. 1x4 and 3x2 give 10.
            if (selection.isChecked()) {
                restorePriceHeader(selection);
            }

            selectionView.setCallBack(mCallBack);
            View view = selectionView.createView();
            llBody.addView(view);
            mSelectionViews.add(selectionView);
        }
    }

    private void restorePriceHeader(SelectionValueBundleOptionEntity selectionEntity) {
        int qty = selectionEntity.getQty();
        // The unit price is tax-inclusive when positive, otherwise the base price; for example qty
        // 2, incl 0 and price 5 add 10 to mTotalPrice, the total the header shows.
        float price = qty * selectionEntity.getUnitPrice();
        updatePriceHeader(mTotalPrice += price);
    }

    @Override
    public void updateValueSelected(String idValue, boolean isSelect) {
        if(isMulti)
        {
            selectMultiAction(idValue, isSelect);
        }
        else
        {
            selectSingleAction(idValue, isSelect);
        }
    }

    protected void selectSingleAction(String idSelection, boolean isSelect) {
        // Reached only when isMulti is false, so every entry was built as a
        // SingleValueBundleOptionView and the cast holds.
        for (int i = 0; i < mSelectionViews.size(); i++) {
            SingleValueBundleOptionView singleView = (SingleValueBundleOptionView) mSelectionViews.get(i);
            SelectionValueBundleOptionEntity selectionEntity = singleView.getDataForCheckout();
            String id = selectionEntity.getId();
            // The matched selection's qty times unit price replaces the header outright, without
            // touching mTotalPrice and whatever isSelect is; e.g. qty 3 at 2.5 shows 7.5.
            if (id.equals(idSelection)) {
                int qty = selectionEntity.getQty();
                float price = selectionEntity.getUnitPrice();
                Log.e("LeaderBundleOptionView", "***** selectSingleAction QTY " + qty + " PRICE " + price);
                price = qty * price;
                updatePriceHeader(price);
            } else {
                // Every other selection that still shows as selected is cleared, so only the
                // clicked selection can remain selected.
                if (singleView.isSelectedValue()) {
                    singleView.unSelectValue();
                }
            }
        }
    }

    /**
     * Keeps a running total of qty times unit price (tax-inclusive when positive, as
     * restorePriceHeader counts it), added on select and subtracted on deselect, and never below 0.
     * Example: 2x3 and 1x4 selected give 10; deselecting the first leaves 4.
     */
    protected void selectMultiAction(String idSelection, boolean isSelect) {
        for (int i = 0; i < mSelectionViews.size(); i++) {
            // Reached only when isMulti is true, so every entry was built as a
            // MultiValueBundleOptionView.
            MultiValueBundleOptionView multiView = (MultiValueBundleOptionView) mSelectionViews.get(i);
            SelectionValueBundleOptionEntity selectionEntity = multiView.getDataForCheckout();
            String id = selectionEntity.getId();
            if (id.equals(idSelection)) {
                float price = selectionEntity.getUnitPrice();
                int qty = selectionEntity.getQty();
                price = qty * price;
                if (isSelect) {
                    mTotalPrice = mTotalPrice + price;
                } else {
                    mTotalPrice = mTotalPrice - price;
                }

                if (mTotalPrice < 0) {
                    mTotalPrice = 0;
                }

                updatePriceHeader(mTotalPrice);
            }
        }
    }

    @Override
    public ValueBundleOptionEntity getDataForCheckout() {
        // The returned entity is updated in place: its selections are replaced by what each child
        // view returns, in view order. With no child views it comes back unchanged.
        ValueBundleOptionEntity value = (ValueBundleOptionEntity) mSimiOption;
        if (mSelectionViews != null && mSelectionViews.size() > 0) {
            ArrayList<SelectionValueBundleOptionEntity> array = new ArrayList<>();
            for (int i = 0; i < mSelectionViews.size(); i++) {
                ValueBundleOptionView selectionView = mSelectionViews.get(i);
                SelectionValueBundleOptionEntity selectionEntity = selectionView.getDataForCheckout();
                array.add(selectionEntity);
            }
            value.setSelections(array);
        }

        return value;
    }
}
