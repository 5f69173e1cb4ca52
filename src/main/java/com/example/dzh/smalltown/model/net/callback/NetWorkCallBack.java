/*
 * HttpFactory.post calls these on the main thread: onSuccess with the parsed bean, onError for a
 * bad status or body, and onFail when the request fails.
 */
package com.example.dzh.smalltown.model.net.callback;

/**
 * 网络请求回调，T 为返回数据解析成的实体类
 */
public abstract class NetWorkCallBack<T> {

    public abstract void onSuccess(T t);

    public abstract void onError(int errorCode, String errorMsg);

    public abstract void onFail(String netOff);
}
