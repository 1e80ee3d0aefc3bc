package com.obvofen.core.catalog.product.option;

import com.obvofen.core.catalog.product.entity.ConfigAttributeEntity;
import com.obvofen.core.catalog.product.entity.CustomOptionEntity;
import com.obvofen.core.catalog.product.entity.ProductEntity;
import com.obvofen.core.catalog.product.entity.ValueBundleOptionEntity;
import com.obvofen.core.catalog.product.option.bundleoption.LeaderBundleOptionView;
import com.obvofen.core.catalog.product.option.configoption.LeaderConfigOptionView;
import com.obvofen.core.catalog.product.option.customoption.leader.DateCustomOptionView;
import com.obvofen.core.catalog.product.option.customoption.leader.DateTimeCustomOptionView;
import com.obvofen.core.catalog.product.option.customoption.leader.MultiCustomOptionView;
import com.obvofen.core.catalog.product.option.customoption.leader.SingleCustomOptionView;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * Builds one leader per option of a product, for the options popup and for add to cart. The
 * leaders read the product's cached option entities, so earlier choices show again.
 */
public class ProductOptionBuilder {

    public static ArrayList<LeaderOptionView> createLeaders(ProductEntity product) {
        ArrayList<LeaderOptionView> leaders = new ArrayList<>();
        for (CustomOptionEntity option : product.getCustomOptions()) {
            String type = option.getType();
            if ("checkbox".equals(type) || "multiple".equals(type)) {
                leaders.add(new MultiCustomOptionView(option));
            } else if ("date".equals(type)) {
                leaders.add(new DateCustomOptionView(option));
            } else if ("date_time".equals(type)) {
                leaders.add(new DateTimeCustomOptionView(option));
            } else {
                leaders.add(new SingleCustomOptionView(option));
            }
        }
        for (ValueBundleOptionEntity option : product.getBundleOptions()) {
            leaders.add(new LeaderBundleOptionView(option));
        }
        for (ConfigAttributeEntity attribute : product.getConfigAttributes()) {
            leaders.add(new LeaderConfigOptionView(attribute));
        }
        return leaders;
    }

    /**
     * The JSON of every option with its chosen values, for add to cart; null when a required
     * option has no value yet.
     */
    public static JSONArray getDataForCheckout(ProductEntity product) {
        JSONArray options = new JSONArray();
        for (LeaderOptionView leader : createLeaders(product)) {
            // The leaders read their values from the rows that createView builds.
            leader.createView();
            if (!leader.isSelectedValue()) {
                return null;
            }
            options.put(leader.getDataForCheckout().getJSONObject());
        }
        return options;
    }
}
