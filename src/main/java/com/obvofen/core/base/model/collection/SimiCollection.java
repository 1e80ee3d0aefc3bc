/*
 * Holds the entities parsed from one answer, in the order they were added, plus the raw JSON.
 * getCollection returns the live list, so changes made through it show in the collection.
 */
package com.obvofen.core.base.model.collection;

import com.obvofen.core.base.model.entity.SimiEntity;

import org.json.JSONObject;

import java.util.ArrayList;

public class SimiCollection {

    protected ArrayList<SimiEntity> mCollection = new ArrayList<>();
    protected JSONObject mJSON;

    public ArrayList<SimiEntity> getCollection() {
        return mCollection;
    }

    public void addEntity(SimiEntity entity) {
        mCollection.add(entity);
    }

    public JSONObject getJSON() {
        return mJSON;
    }

    public void setJSON(JSONObject json) {
        mJSON = json;
    }
}
