// Stand-in for the Banner library's BannerConfig: the style and gravity constants the app passes to Banner.
package com.youth.banner;

/**
 * Banner 的指示器样式和位置常量.
 */
public class BannerConfig {
    /** 圆点指示器 */
    public static final int CIRCLE_INDICATOR = 1;
    /** 指示器靠右 */
    public static final int RIGHT = 7;
}
