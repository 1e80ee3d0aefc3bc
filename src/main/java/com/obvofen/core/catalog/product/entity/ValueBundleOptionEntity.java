/*
 * A bundle option whose "selections" become selection entities on first access and stay cached.
 * setSelections replaces the list and rewrites the JSON to match.
 */
package com.obvofen.core.catalog.product.entity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class ValueBundleOptionEntity extends SimiOptionEntity {

    protected ArrayList<SelectionValueBundleOptionEntity> mSelections;

    public ValueBundleOptionEntity(JSONObject json) {
        super(json);
    }

    public boolean isMulti() {
        // Only the "checkbox" type allows several selections; any other type, or none, counts as
        // single.
        return "checkbox".equals(getType());
    }

    public ArrayList<SelectionValueBundleOptionEntity> getSelections() {
        if (mSelections == null) {
            mSelections = new ArrayList<>();
            JSONArray array = mJSON.optJSONArray("selections");
            // A missing array gives an empty list.
            for (int i = 0; array != null && i < array.length(); i++) {
                mSelections.add(new SelectionValueBundleOptionEntity(array.optJSONObject(i)));
            }
        }
        return mSelections;
    }

    /**
     * Writing the array back keeps this option's JSON in step with the list, so code that reads
     * the raw JSON sees the new selections.
     */
    public void setSelections(ArrayList<SelectionValueBundleOptionEntity> selections) {
        mSelections = selections;
        JSONArray array = new JSONArray();
        for (SelectionValueBundleOptionEntity selection : selections) {
            array.put(selection.getJSONObject());
        }
        setData("selections", array);
    }
}
