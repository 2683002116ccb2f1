package com.bytedance.ttgame.module.rn.modules;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import g.optional.rn.Http;
import g.optional.rn.Trace;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * HTTP request module exposed to React Native.
 */
public class RNHttpRequestModule extends ReactContextBaseJavaModule {
    private static final String TAG = "RNHttpRequestModule";
    private static final String MODULE_NAME = "RNHttpRequestModule";

    public RNHttpRequestModule(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Nonnull
    @Override
    public String getName() {
        return MODULE_NAME;
    }

    @ReactMethod
    public void sendRequest(String url, String type, ReadableMap data, ReadableMap headerMap, int isJson, final Promise promise) {
        String request = "url:" + url + "&type:" + type + "&data:" + data + "&header:" + headerMap + "&isJson:" + isJson;
        Trace.start(getName() + "-getRequest", request);
        Timber.tag(TAG).i("call native method : getRequest, request" + request);
        Map<String, String> params = parseObjectFromReadableMap(data);
        Map<String, String> header = parseObjectFromReadableMap(headerMap);
        Http.send(url, type, params, header, isJson, new Http.Callback() {
            @Override
            public void onResult(Object result) {
                promise.resolve(result);
            }

            @Override
            public void onError(String message) {
                // Every failure rejects with the same code "-1"; only the message differs.
                promise.reject("-1", message);
            }
        });
        // Uses the same key and request string as the Trace.start call above.
        Trace.end(getName() + "-getRequest", request);
    }

    /**
     * Returns null for a null map, and header or data may then reach Http.send as null. Each value is
     * flattened to its toString(): numbers arrive from the bridge as Double, so 1 becomes "1.0",
     * and nested maps or arrays become JSON text.
     */
    private Map<String, String> parseObjectFromReadableMap(ReadableMap data) {
        if (data == null) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject(data.toHashMap());
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // A key whose value cannot be read is left out rather than failing the whole request.
            try {
                params.put(key, jsonObject.get(key).toString());
            } catch (JSONException e) {
                // ignore
            }
        }
        return params;
    }
}
