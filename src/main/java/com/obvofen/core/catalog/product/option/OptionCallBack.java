/*
 * Receives picks and unpicks of bundle selections and configurable attribute values, with the
 * entity and its new state.
 */
package com.obvofen.core.catalog.product.option;

import com.obvofen.core.catalog.product.entity.SelectionValueBundleOptionEntity;
import com.obvofen.core.catalog.product.entity.ValueAttributeConfigOptionEntity;

public interface OptionCallBack {

    void updateValueBundle(SelectionValueBundleOptionEntity selection, boolean isSelect);

    void updateValueConfig(ValueAttributeConfigOptionEntity value, boolean isSelect);
}
