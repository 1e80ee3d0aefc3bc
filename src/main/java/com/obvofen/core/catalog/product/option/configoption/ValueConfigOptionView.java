/*
 * Shows one value of a configurable attribute as a selectable row with a single-choice icon, a
 * label and an optional coloured price. A click toggles the checked flag, stores it on the value
 * entity, tells the delegate and then redraws. The delegate can clear other rows through
 * unSelectValue. A separate active flag only drives the row background, and the value entity
 * itself is what checkout receives.
 */
package com.obvofen.core.catalog.product.option.configoption;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.obvofen.R;
import com.obvofen.core.base.manager.SimiManager;
import com.obvofen.core.catalog.product.entity.ValueAttributeConfigOptionEntity;
import com.obvofen.core.catalog.product.option.LeaderOptionDelegate;
import com.obvofen.core.catalog.product.option.ValueOptionView;
import com.obvofen.core.splash.entity.AppConfigThemeEntity;
import com.obvofen.core.splash.entity.StoreViewBaseEntity;
import com.obvofen.core.splash.entity.StoreViewCatalogEntity;

public class ValueConfigOptionView extends ValueOptionView {

    protected ValueAttributeConfigOptionEntity mValueOptionEntity;
    /**
     * Kept apart from isChecked: it only records the highlight set through activeValue.
     */
    protected boolean isActived;

    public ValueConfigOptionView(ValueAttributeConfigOptionEntity valueAttribute, LeaderOptionDelegate delegate) {
        this.mValueOptionEntity = valueAttribute;
        this.mDelegate = delegate;
        // The context comes from SimiManager's current context, not from a parameter.
        this.mContext = SimiManager.getInstance().getCurrentContext();
    }

    @Override
    protected String getTitle() {
        return mValueOptionEntity.getLabel();
    }

    @Override
    protected void restoreState() {
        Drawable draw;
        if (mValueOptionEntity.isChecked()) {
            // Only the checked case writes isChecked; an unchecked entity just gets the plain
            // icon.
            isChecked = true;
            draw = AppConfigThemeEntity.getInstance().getIcon(R.drawable.ic_option_single_selected);
        } else {
            draw = AppConfigThemeEntity.getInstance().getIcon(R.drawable.ic_option_single);
        }
        imgIcon.setImageDrawable(draw);
    }

    /**
     * updateView resets the background to line_bottom without clearing isActived, so a highlight
     * needs activeValue again after any redraw.
     */
    public void activeValue(boolean isActive) {
        this.isActived = isActive;
        if (isActive) {
            rltOption.setBackgroundResource(R.drawable.background_option_config_active);
        } else {
            rltOption.setBackgroundResource(R.drawable.line_bottom);
        }
    }

    @Override
    public void unSelectValue() {
        isChecked = false;
        // The state is written to the entity before redrawing, so getDataForCheckout reflects the
        // cleared value; the delegate is not told.
        mValueOptionEntity.setChecked(isChecked);
        updateView(isChecked);
    }

    @Override
    protected void selectValueAction() {
        if (isChecked) {
            isChecked = false;
        } else {
            isChecked = true;
        }
        // The entity is updated before the delegate runs, so the delegate sees the new checked
        // state; the redraw comes last.
        mValueOptionEntity.setChecked(isChecked);
        Log.e("ValueConfigOptionView ", " +++++ selecValueAction " + mValueOptionEntity.getLabel() + " : " + mValueOptionEntity.isChecked());
        mDelegate.updateValueSelected(mValueOptionEntity.getId(), isChecked);

        this.updateView(isChecked);
    }

    public boolean isActivedValue() {
        return this.isActived;
    }

    @Override
    public ValueAttributeConfigOptionEntity getDataForCheckout() {
        return mValueOptionEntity;
    }

    @Override
    protected void updateView(boolean is_selected) {
        // The callback is skipped when isMagento2() is true, even if one is set.
        if (null != mCallBack && !StoreViewBaseEntity.getInstance().isMagento2()) {
            mCallBack.updateValueConfig(mValueOptionEntity, is_selected);
        }
        int icon;
        if (is_selected) {
            icon = R.drawable.ic_option_single_selected;
        } else {
            icon = R.drawable.ic_option_single;
        }
        rltOption.setBackgroundResource(R.drawable.line_bottom);
        Drawable draw = AppConfigThemeEntity.getInstance().getIcon(icon);
        imgIcon.setImageDrawable(draw);
    }

    @Override
    protected String getPrice() {
        float f_price = mValueOptionEntity.getPrice();

        String priceColor = AppConfigThemeEntity.getInstance().getPriceColor();

        // A zero price yields null when the store hides zero prices. Any other price, e.g. 12.5,
        // is passed as the string "12.5" to the store formatter and wrapped in a font tag with the
        // theme price colour.
        if (f_price == 0 && !StoreViewCatalogEntity.getInstance().isShowZeroPrice()) {
            return null;
        } else {
            return "<font color='" + priceColor + "'>"
                    + StoreViewBaseEntity.getInstance().getPrice("" + f_price)
                    + "</font>";
        }
    }
}
