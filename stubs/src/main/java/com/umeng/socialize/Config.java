// Stand-in for the Umeng share library's Config: the debug switch.
package com.umeng.socialize;

/**
 * 分享的全局设置; DEBUG 为 true 时 ShareAction 把每次分享的内容写进日志.
 */
public class Config {
    public static boolean DEBUG = false;
}
