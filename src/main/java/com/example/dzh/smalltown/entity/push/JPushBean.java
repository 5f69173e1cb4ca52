/*
 * Gson target for push extras; an absent type key reads as 0.
 */
package com.example.dzh.smalltown.entity.push;

/**
 * 推送附加内容：type 决定点开通知后打开哪个页面
 */
public class JPushBean {
    private int type;

    public int getType() {
        return type;
    }
}
