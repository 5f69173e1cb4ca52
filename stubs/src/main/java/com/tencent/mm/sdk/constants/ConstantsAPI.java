// Stand-in for the old WeChat SDK's ConstantsAPI: the command type of a payment.
package com.tencent.mm.sdk.constants;

/**
 * 请求和回应的类型常量.
 */
public interface ConstantsAPI {
    /** 微信支付 */
    int COMMAND_PAY_BY_WX = 5;
}
