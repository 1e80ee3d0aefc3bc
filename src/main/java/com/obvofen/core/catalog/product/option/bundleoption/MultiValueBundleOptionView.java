/*
 * Draws one selectable entry of a bundle option that allows several choices, labelled as quantity
 * times name and marked with the multi-choice icon. restoreState copies the entity's checked flag
 * into the view. updateView tells the callback about each change before swapping the icon. The
 * selection entity itself is what getDataForCheckout returns.
 */
package com.obvofen.core.catalog.product.option.bundleoption;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.obvofen.R;
import com.obvofen.core.catalog.product.entity.SelectionValueBundleOptionEntity;
import com.obvofen.core.catalog.product.option.LeaderOptionDelegate;
import com.obvofen.core.splash.entity.AppConfigThemeEntity;

public class MultiValueBundleOptionView extends ValueBundleOptionView {

    public MultiValueBundleOptionView(SelectionValueBundleOptionEntity selection,
                                      Context context, LeaderOptionDelegate mDelegate) {
        super(selection, context, mDelegate);
    }

    @Override
    protected String getTitle() {
        String name = mSelection.getName();
        int qty = mSelection.getQty();
        // For qty 2 and name "Cable" the title reads "2 X Cable".
        String title = String.valueOf(qty) + " X " + name;
        return title;
    }

    @Override
    protected void restoreState() {
        Drawable draw;
        if (mSelection.isChecked()) {
            // isChecked is set on both branches, so a redraw always matches the entity.
            isChecked = true;
            draw = AppConfigThemeEntity.getInstance().getIcon(R.drawable.ic_option_multi_selected);
        } else {
            isChecked = false;
            draw = AppConfigThemeEntity.getInstance().getIcon(R.drawable.ic_option_multi);
        }
        imgIcon.setImageDrawable(draw);
    }

    @Override
    protected void updateView(boolean isSelect) {
        // The callback is optional; without it only the icon changes.
        if (null != mCallBack) {
            mCallBack.updateValueBundle(mSelection, isSelect);
        }
        Drawable draw;
        if (isSelect) {
            draw = AppConfigThemeEntity.getInstance().getIcon(R.drawable.ic_option_multi_selected);
        } else {
            draw = AppConfigThemeEntity.getInstance().getIcon(R.drawable.ic_option_multi);
        }
        imgIcon.setImageDrawable(draw);
    }

    @Override
    public SelectionValueBundleOptionEntity getDataForCheckout() {
        return mSelection;
    }

}
