package com.obvofen.core.base.block;

import android.content.Context;
import android.view.View;

import com.obvofen.core.base.event.SimiEvent;
import com.obvofen.core.base.model.collection.SimiCollection;

import java.util.HashMap;

public class SimiBlock {

    protected View mView;
    protected Context mContext;

    public SimiBlock(View view, Context context) {
        mView = view;
        mContext = context;
    }

    public void initView() {
    }

    public void drawView(SimiCollection collection) {
    }

    /**
     * Sends the block's event, named by getNameEvent, with the block under "block" and what
     * addMoreDataForEvent adds. A block without a name sends nothing.
     */
    public void dispatchEvent() {
        String name = getNameEvent();
        if (name != null) {
            HashMap<String, Object> hmData = new HashMap<>();
            hmData.put("block", this);
            addMoreDataForEvent(hmData);
            SimiEvent.dispatchEvent(name, hmData);
        }
    }

    protected String getNameEvent() {
        return null;
    }

    protected void addMoreDataForEvent(HashMap<String, Object> hmData) {
    }
}
