package com.obvofen.core.base.event;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.obvofen.core.base.manager.SimiManager;
import com.obvofen.core.base.model.entity.SimiData;

import java.util.HashMap;

/**
 * In-process events. Delivery is synchronous, and receivers get the very objects that were sent
 * (a Bundle "data" holding the SimiData as "entity").
 */
public class SimiEvent {

    public static void dispatchEvent(String name, HashMap<String, Object> hmData) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("entity", new SimiData(hmData));
        Intent intent = new Intent(name);
        intent.putExtra("data", bundle);
        getManager().sendBroadcastSync(intent);
    }

    public static void registerEvent(String name, BroadcastReceiver receiver) {
        getManager().registerReceiver(receiver, new IntentFilter(name));
    }

    protected static LocalBroadcastManager getManager() {
        return LocalBroadcastManager.getInstance(SimiManager.getInstance().getCurrentContext());
    }
}
