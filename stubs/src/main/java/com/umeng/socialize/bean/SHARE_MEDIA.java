// Stand-in for the Umeng share library's SHARE_MEDIA: the share platforms the app offers.
package com.umeng.socialize.bean;

/**
 * 分享平台: 微信, 微信朋友圈, QQ, QQ空间.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE
}
