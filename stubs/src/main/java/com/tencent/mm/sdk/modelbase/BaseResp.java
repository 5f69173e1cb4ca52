// Stand-in for the old WeChat SDK's BaseResp: the answer handed to IWXAPIEventHandler.onResp.
package com.tencent.mm.sdk.modelbase;

/**
 * 微信的回应: errCode 0 成功, -1 失败, -2 用户取消; errStr 为说明; getType 为请求类型.
 */
public abstract class BaseResp {
    public int errCode;
    public String errStr;

    public abstract int getType();
}
