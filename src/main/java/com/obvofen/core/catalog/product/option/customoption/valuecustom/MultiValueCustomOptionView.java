/*
 * Variant of ValueCustomOptionView that changes only the pair of icons for the unchecked and
 * checked states. Tapping, state storage and notifying the leader all stay in the parent.
 */
package com.obvofen.core.catalog.product.option.customoption.valuecustom;

import android.content.Context;

import com.obvofen.R;
import com.obvofen.core.catalog.product.entity.ValueCustomOptionEntity;
import com.obvofen.core.catalog.product.option.LeaderOptionDelegate;

public class MultiValueCustomOptionView extends ValueCustomOptionView {

    public MultiValueCustomOptionView(ValueCustomOptionEntity value, Context context, LeaderOptionDelegate delegate) {
        super(value, context, delegate);
    }

    /**
     * The parent's updateView passes the checked state here, so this override alone picks the
     * drawable.
     */
    @Override
    protected int getIcon(boolean isSelect) {
        return isSelect ? R.drawable.ic_option_multi_selected : R.drawable.ic_option_multi;
    }
}
