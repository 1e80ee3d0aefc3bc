package com.obvofen.core.catalog.product.option;

/**
 * What a value row tells the header of its option when it is picked or unpicked.
 */
public interface LeaderOptionDelegate {

    void updateValueSelected(String idValue, boolean isSelect);
}
