/*
 * Value rows report a pick or unpick of a value id to their leader.
 */
package com.obvofen.core.catalog.product.option;

public interface LeaderOptionDelegate {

    void updateValueSelected(String idValue, boolean isSelect);
}
