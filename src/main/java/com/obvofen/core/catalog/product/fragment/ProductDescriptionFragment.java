/*
 * Shows a product description through the CMS page fragment by copying the "description" entry to
 * the "content" key.
 */
package com.obvofen.core.catalog.product.fragment;

import android.os.Bundle;

import com.obvofen.core.base.model.entity.SimiData;
import com.obvofen.core.cms.fragment.CMSPageFragment;

public class ProductDescriptionFragment extends CMSPageFragment {

    public static ProductDescriptionFragment newInstance(SimiData data) {
        return withData(new ProductDescriptionFragment(), data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so content is in place before the view is built.
        mHashMapData.put("content", mHashMapData.get("description"));
    }
}
