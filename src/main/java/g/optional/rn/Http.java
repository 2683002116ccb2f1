/*
 * Performs one HTTP request with OkHttp and reports the outcome through a callback. send builds
 * the URL and body from the request type and data map, adds headers, blocks on the calling thread
 * while the call runs, then passes the response body text or an error message to the callback.
 */
package g.optional.rn;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Sends an HTTP request and calls back with its body or a failure message.
 */
public class Http {
    /**
     * One client is shared by every call, so connection and thread pools are reused.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public interface Callback {
        void onResult(Object result);

        void onError(String message);
    }

    public static void send(String url, String type, Map<String, String> data, Map<String, String> header, int isJson, Callback callback) {
        Map<String, String> params = data == null ? Collections.emptyMap() : data;
        try {
            HttpUrl.Builder link = HttpUrl.get(url).newBuilder();
            RequestBody body = null;
            if ("GET".equals(type)) {
                // GET carries the data as query parameters and sends no body; every other type
                // gets a body.
                params.forEach(link::addQueryParameter);
            } else if (isJson == 1) {
                body = RequestBody.create(new JSONObject(params).toString(), MediaType.get("application/json"));
            } else {
                FormBody.Builder form = new FormBody.Builder();
                params.forEach(form::add);
                body = form.build();
            }
            Request.Builder request = new Request.Builder().url(link.build()).method(type, body);
            if (header != null) {
                header.forEach(request::addHeader);
            }
            try (Response response = CLIENT.newCall(request.build()).execute()) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body().string());
                } else {
                    // A non-2xx status is reported as code and reason, e.g. "404 Not Found".
                    callback.onError(response.code() + " " + response.message());
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            // Malformed URLs from HttpUrl.get and method/body mismatches from
            // Request.Builder.method, such as HEAD with a body, throw IllegalArgumentException and
            // end up here alongside network failures.
            callback.onError(e.getMessage());
        }
    }
}
