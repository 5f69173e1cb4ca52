package com.example.dzh.smalltown.utils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import java.util.Set;

/**
 * Thin wrappers over JPushInterface. All calls except setTags pass the same sequence value 0x01,
 * so their results cannot be told apart by sequence. setTags uses the overload that takes a
 * callback and passes null.
 */
public class JPushUtils {
    /**
     * 设置alias
     * @param context
     * @param alias
     */
    public static void setAlias(Context context, String alias) {
        JPushInterface.setAlias(context, 0x01, alias);
    }

    /**
     * 设置Tag
     * @param context
     * @param tagSet
     */
    public static void setTags(Context context, Set<String> tagSet) {
        JPushInterface.setTags(context, tagSet, null);
    }

    /**
     * 添加tag
     * @param context
     * @param tags
     */
    public static void addTags(Context context, Set<String> tags) {
        JPushInterface.addTags(context, 0x01, tags);
    }

    /**
     * 删除alias
     * @param context
     */
    public static void deleteAlias(Context context) {
        JPushInterface.deleteAlias(context, 0x01);
    }

    /**
     * 删除指定的Tag
     * @param context
     * @param tags
     */
    public static void deleteTags(Context context, Set<String> tags) {
        JPushInterface.deleteTags(context, 0x01, tags);
    }

    /**
     * 清除tag
     * @param context
     */
    public static void clearTags(Context context) {
        JPushInterface.cleanTags(context, 0x01);
    }
}
