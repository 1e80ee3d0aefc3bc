// Stand-in for the analytics service's client, which is not rebuilt here: it logs each event
// with its properties under the tag "Analytics".
package com.obvofen.stub.analytics;

import android.util.Log;

import org.json.JSONObject;

public class AnalyticsClient {

    private static AnalyticsClient instance;

    public static AnalyticsClient getInstance() {
        if (instance == null) {
            instance = new AnalyticsClient();
        }
        return instance;
    }

    public void track(String event, JSONObject properties) {
        Log.i("Analytics", event + " " + properties);
    }
}
