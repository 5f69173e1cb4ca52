/*
 * Sends every request as a form-encoded POST on one shared OkHttpClient and hands the outcome back
 * through a NetWorkCallBack on the main thread. The callback's own generic type argument tells
 * Gson which class to parse the body into, so a caller passes an anonymous subclass such as new
 * NetWorkCallBack<LoginBean>(){...} and receives a LoginBean. Transport failures go to onFail,
 * non-2xx statuses and unparsable bodies go to onError, and a parsed bean goes to onSuccess.
 */
package com.example.dzh.smalltown.model.net;

import android.os.Handler;
import android.os.Looper;

import com.example.dzh.smalltown.model.net.callback.NetWorkCallBack;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求：参数以表单 POST，返回的 JSON 用 Gson 解析，回调在主线程执行
 */
public class HttpFactory {
    private static HttpFactory httpFactory;
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Every callback is posted to the main looper, so UI code inside callbacks runs on the main
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    /**
     * Creates the single instance lazily under the class lock, so concurrent first calls still
     * share one client and its connection pool.
     */
    public static synchronized HttpFactory createOK() {
        if (httpFactory == null) {
            httpFactory = new HttpFactory();
        }
        return httpFactory;
    }

    public <T> void post(String url, Map<String, String> params, final NetWorkCallBack<T> callBack) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null value is sent as an empty field, e.g. {"page": null} posts page= .
                body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        Request request = new Request.Builder().url(url).post(body.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // An IOException's message can be null, so onFail may receive null.
                        callBack.onFail(e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                // Reads the whole body into memory before checking the status, so error bodies are
                // consumed too; string() also closes the body.
                final String text = response.body().string();
                // For a non-2xx status, e.g. 404, onError gets the HTTP code and its reason
                // phrase, and the body is not parsed.
                if (!response.isSuccessful()) {
                    final String message = response.message();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onError(code, message);
                        }
                    });
                    return;
                }
                final T bean;
                try {
                    // The target type comes from the callback class, and getType runs inside this
                    // try, so a ClassCastException from a badly declared callback is reported
                    // through onError as well.
                    bean = gson.fromJson(text, getType(callBack));
                } catch (final RuntimeException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onError(code, e.getMessage());
                        }
                    });
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(bean);
                    }
                });
            }
        });
    }

    /**
     * 取回调匿名子类上声明的泛型参数
     */
    private static Type getType(NetWorkCallBack<?> callBack) {
        // Works only for a class that directly extends NetWorkCallBack with a concrete argument:
        // for new NetWorkCallBack<HomeBean>(){} it returns HomeBean, while a raw subclass has a
        // plain Class as its superclass and the cast fails.
        return ((ParameterizedType) callBack.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
