package com.obvofen.core.base.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/**
 * Data handed to a page or an event. It is passed in-process, so it keeps its objects as they are;
 * parcelled, it is written empty.
 */
public class SimiData implements Parcelable {

    protected HashMap<String, Object> mData;

    public SimiData(HashMap<String, Object> data) {
        mData = data;
    }

    public HashMap<String, Object> getData() {
        return mData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<SimiData> CREATOR = new Creator<SimiData>() {
        @Override
        public SimiData createFromParcel(Parcel source) {
            return new SimiData(new HashMap<String, Object>());
        }

        @Override
        public SimiData[] newArray(int size) {
            return new SimiData[size];
        }
    };
}
