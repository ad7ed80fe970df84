// Stand-in for the RxEasyHttp library (not served): a form POST request.
// The scheme, host and port of the url are replaced by the setting wzhuan.server
// (JVM system property, default http://127.0.0.1:8080); the request runs off the main thread,
// the JSON answer is parsed (Gson) into the proxy's result type and the callback runs on the main thread.
package com.zhouyou.http.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.ParameterizedType;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class PostRequest {
    private final String url;
    private final StringBuilder form = new StringBuilder();

    public PostRequest(String url) {
        this.url = url.replaceFirst("^[a-z]+://[^/]+", System.getProperty("wzhuan.server", "http://127.0.0.1:8080"));
    }

    public PostRequest params(String key, String value) {
        try {
            form.append(form.length() == 0 ? "" : "&").append(key).append('=').append(URLEncoder.encode(value, "UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    public <T> void execute(final CallBackProxy<? extends ApiResult<T>, T> proxy) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final ApiResult<T> result = post(((ParameterizedType) proxy.getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (result.code == 0) proxy.callback.onSuccess(result.data);
                            else proxy.callback.onError(new ApiException(result.code, result.msg));
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            // Every failure, whether connection, HTTP status or parsing, gets code
                            // -1 here, while the library sorts failures into its own error codes.
                            proxy.callback.onError(new ApiException(-1, "网络错误：" + e.getMessage()));
                        }
                    });
                }
            }
        }).start();
    }

    private <T> ApiResult<T> post(java.lang.reflect.Type type) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setConnectTimeout(10000);
        c.setReadTimeout(10000);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (Reader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, type);
        } finally {
            c.disconnect();
        }
    }
}
