/*
 * Runs one HTTP request per call to request and turns the JSON answer into a SimiCollection.
 * request asks the subclass for its path, then builds the URL from the base URL and the query
 * parameters in insertion order. The network work runs on a new thread, and a JSON body is sent
 * for every method except GET. Results return to the main thread, where the answer is stored,
 * parseData fills the collection, and the success or fail listener is called.
 */
package com.obvofen.core.base.model;

import android.os.Handler;
import android.os.Looper;

import com.obvofen.core.base.delegate.ModelFailCallBack;
import com.obvofen.core.base.delegate.ModelSuccessCallBack;
import com.obvofen.core.base.model.collection.SimiCollection;
import com.obvofen.core.base.network.error.SimiError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request to the store server. A subclass names its path in setUrlAction and turns the answer
 * into entities in parseData. The request runs off the main thread; the callbacks run on it.
 */
public class SimiModel {

    public static final String BASE_URL_SETTING = "obvofen.base_url";

    protected String mApi;
    protected String mMethod = "GET";
    /**
     * The linked map keeps insertion order, so query parameters appear in the URL in the order
     * they were added; a repeated key overwrites its value in place.
     */
    protected LinkedHashMap<String, String> mParams = new LinkedHashMap<>();
    protected JSONObject mBody = new JSONObject();
    protected JSONObject mJSON;
    protected SimiCollection collection;
    protected ModelSuccessCallBack mSuccessListener;
    protected ModelFailCallBack mFailListener;

    /**
     * The server's base URL: the system property obvofen.base_url, else this machine on 8080.
     */
    public static String getBaseUrl() {
        // A value without a trailing slash gets one appended, so mApi can be a bare path such as
        // categories.
        String url = System.getProperty(BASE_URL_SETTING, "http://localhost:8080/");
        return url.endsWith("/") ? url : url + "/";
    }

    public void setSuccessListener(ModelSuccessCallBack listener) {
        mSuccessListener = listener;
    }

    public void setFailListener(ModelFailCallBack listener) {
        mFailListener = listener;
    }

    public void addDataParameter(String key, String value) {
        mParams.put(key, value);
    }

    public void addFilterDataParameter(String key, String value) {
        // A key k is sent as filter[k], which buildUrl percent-encodes.
        mParams.put("filter[" + key + "]", value);
    }

    public void addBodyParameter(String key, Object value) {
        try {
            mBody.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public SimiCollection getCollection() {
        return collection;
    }

    protected void setUrlAction() {
    }

    protected void parseData() {
    }

    /**
     * The entries of the answer's array under key, or an empty array.
     */
    protected JSONArray getArray(String key) {
        // A missing key or a non-array value gives an empty array, so loops over the result in
        // parseData run zero times.
        JSONArray array = mJSON.optJSONArray(key);
        return array != null ? array : new JSONArray();
    }

    public void request() {
        // Called before buildUrl so the subclass has set mApi.
        setUrlAction();
        final String url = buildUrl();
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stays 0 when the failure happens before a response code is read, so a SimiError
                // with code 0 means no HTTP status was received.
                int code = 0;
                String message;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod(mMethod);
                    // Connect waits up to 10 seconds and each read up to 20 seconds before
                    // throwing.
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(20000);
                    if (!"GET".equals(mMethod)) {
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", "application/json");
                        OutputStream out = connection.getOutputStream();
                        out.write(mBody.toString().getBytes("UTF-8"));
                        out.close();
                    }
                    code = connection.getResponseCode();
                    // A status below 400 counts as success. For 4xx and 5xx the body comes from
                    // the error stream and is still parsed as JSON.
                    InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                    final JSONObject json = new JSONObject(read(in));
                    if (code < 400) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Assigned on the main thread right before parseData, which reads
                                // mJSON through getArray and adds to collection.
                                mJSON = json;
                                collection = new SimiCollection();
                                collection.setJSON(json);
                                parseData();
                                if (mSuccessListener != null) {
                                    mSuccessListener.onSuccess(collection);
                                }
                            }
                        });
                        // Skips the failure path below.
                        return;
                    }
                    // The message is the first entry of the body's errors array. A body without
                    // one throws, and that exception's text becomes the message instead.
                    message = json.getJSONArray("errors").getJSONObject(0).getString("message");
                } catch (Exception e) {
                    // Any exception, whether network, timeout, unreadable or non-JSON body, ends
                    // up here as its toString.
                    message = e.toString();
                }
                final SimiError error = new SimiError(code, message);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mFailListener != null) {
                            mFailListener.onErrorListener(error);
                        }
                    }
                });
            }
        }).start();
    }

    protected String buildUrl() {
        StringBuilder url = new StringBuilder(getBaseUrl()).append(mApi);
        String separator = "?";
        try {
            for (Map.Entry<String, String> param : mParams.entrySet()) {
                // Example: mApi categories with limit=10 and then filter[name]=a b gives
                // categories?limit=10&filter%5Bname%5D=a+b after the base URL.
                url.append(separator).append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
                separator = "&";
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        return url.toString();
    }

    protected static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Copies 4096 bytes at a time until read reports the end of the stream, then decodes the
        // bytes as UTF-8.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
