// Stand-in for the old WeChat SDK's BaseReq: a request sent through IWXAPI.sendReq.
package com.tencent.mm.sdk.modelbase;

/**
 * 发给微信的请求, 由子类给出类型.
 */
public abstract class BaseReq {

    public abstract int getType();
}
