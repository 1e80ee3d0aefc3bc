/*
 * Wraps one product's JSON. Plain fields are read through getData, flags and numbers come from the
 * raw object with defaults, and images, custom options, bundle options and configurable attributes
 * become entity lists on first request. hasGroupOption builds the bundle and configurable lists to
 * test them, so later calls reuse those objects.
 */
package com.obvofen.core.catalog.product.entity;

import com.obvofen.core.base.model.entity.SimiEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A product of the store. Images and options are built once, so sorting and checked state stay.
 */
public class ProductEntity extends SimiEntity {

    /**
     * Each list is null until its getter first runs; a missing JSON array gives an empty list, not
     * null.
     */
    protected ArrayList<ProductImageEntity> mImages;
    protected ArrayList<CustomOptionEntity> mCustomOptions;
    protected ArrayList<ValueBundleOptionEntity> mBundleOptions;
    protected ArrayList<ConfigAttributeEntity> mConfigAttributes;

    public ProductEntity(JSONObject json) {
        super(json);
    }

    public String getID() {
        return getData("entity_id");
    }

    public String getName() {
        return getData("name");
    }

    public String getSku() {
        return getData("sku");
    }

    public String getPrice() {
        return getData("price");
    }

    public String getShortDescription() {
        return getData("short_description");
    }

    public String getDescription() {
        return getData("description");
    }

    public boolean isSalable() {
        // Missing flags read as false.
        return mJSON.optBoolean("is_salable");
    }

    public boolean hasOptions() {
        return mJSON.optBoolean("has_options");
    }

    public boolean hasGroupOption() {
        // True when there is at least one bundle option or configurable attribute; custom options
        // do not count.
        return !getBundleOptions().isEmpty() || !getConfigAttributes().isEmpty();
    }

    public float getRateNumber() {
        // Defaults to 0 when the product has no rate.
        return (float) mJSON.optDouble("rate", 0);
    }

    /**
     * The review form: the rates a review gives points to, [{"rate_id", "rate_code"}].
     */
    public JSONArray getFormReviews() {
        // Null when the product has no "review_rates"; getRateConfigs treats that as no rates.
        return mJSON.optJSONArray("review_rates");
    }

    /**
     * Gives the rate codes in form order, so two rates give two codes; an entry without a code
     * gives an empty string.
     */
    public ArrayList<String> getRateConfigs() {
        ArrayList<String> codes = new ArrayList<>();
        JSONArray array = getFormReviews();
        for (int i = 0; array != null && i < array.length(); i++) {
            codes.add(array.optJSONObject(i).optString("rate_code"));
        }
        return codes;
    }

    public ArrayList<ProductImageEntity> getImages() {
        // Images keep the array's order here and compare by position for sorting.
        if (mImages == null) {
            mImages = new ArrayList<>();
            JSONArray array = mJSON.optJSONArray("images");
            for (int i = 0; array != null && i < array.length(); i++) {
                mImages.add(new ProductImageEntity(array.optJSONObject(i)));
            }
        }
        return mImages;
    }

    public ArrayList<CustomOptionEntity> getCustomOptions() {
        if (mCustomOptions == null) {
            mCustomOptions = new ArrayList<>();
            JSONArray array = mJSON.optJSONArray("custom_options");
            for (int i = 0; array != null && i < array.length(); i++) {
                mCustomOptions.add(new CustomOptionEntity(array.optJSONObject(i)));
            }
        }
        return mCustomOptions;
    }

    public ArrayList<ValueBundleOptionEntity> getBundleOptions() {
        if (mBundleOptions == null) {
            mBundleOptions = new ArrayList<>();
            JSONArray array = mJSON.optJSONArray("bundle_options");
            for (int i = 0; array != null && i < array.length(); i++) {
                mBundleOptions.add(new ValueBundleOptionEntity(array.optJSONObject(i)));
            }
        }
        return mBundleOptions;
    }

    public ArrayList<ConfigAttributeEntity> getConfigAttributes() {
        if (mConfigAttributes == null) {
            mConfigAttributes = new ArrayList<>();
            JSONArray array = mJSON.optJSONArray("config_attributes");
            for (int i = 0; array != null && i < array.length(); i++) {
                mConfigAttributes.add(new ConfigAttributeEntity(array.optJSONObject(i)));
            }
        }
        return mConfigAttributes;
    }
}
