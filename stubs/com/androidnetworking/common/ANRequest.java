// Stand-in for Fast Android Networking's ANRequest: a GET made for real with HttpURLConnection on a
// background thread; the answer reaches the listener on the main thread, as the library delivers it. With no network the listener gets onError with an ANError ("connectionError").
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ANRequest<T> {
    private static final int TIMEOUT_MILLIS = 10000;

    private final String url;
    private final Object tag;
    private final String userAgent;
    private final Map<String, List<String>> headers;

    public ANRequest(GetRequestBuilder<T> builder) {
        url = builder.mUrl;
        tag = builder.mTag;
        userAgent = builder.mUserAgent;
        headers = builder.mHeadersMap;
    }

    public void getAsString(StringRequestListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        // Each call starts its own daemon thread named after the tag, where the library uses its
        // shared executor. Nothing can cancel the request.
        Thread thread = new Thread(() -> {
            try {
                String response = get();
                main.post(() -> listener.onResponse(response));
            } catch (ANError error) {
                main.post(() -> listener.onError(error));
            }
        }, "ANRequest " + tag);
        thread.setDaemon(true);
        thread.start();
    }

    private String get() throws ANError {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            for (Map.Entry<String, List<String>> header : headers.entrySet()) {
                for (String value : header.getValue()) {
                    connection.addRequestProperty(header.getKey(), value);
                }
            }
            int code = connection.getResponseCode();
            if (code >= 400) {
                throw new ANError(code, ANError.RESPONSE_FROM_SERVER_ERROR, null);
            }
            return read(connection.getInputStream());
        } catch (IOException e) {
            throw new ANError(0, ANError.CONNECTION_ERROR, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    public static class GetRequestBuilder<T> {
        final String mUrl;
        /**
         * Never read here; the library orders its queue by it.
         */
        public Priority mPriority = Priority.MEDIUM;
        public Object mTag;
        public Map<String, List<String>> mHeadersMap = new HashMap<>();
        public String mUserAgent;

        public GetRequestBuilder(String url) {
            mUrl = url;
        }
    }
}
