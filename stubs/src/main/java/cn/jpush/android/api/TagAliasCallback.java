// Stand-in for the JPush SDK's TagAliasCallback: told the result of a legacy tag/alias call.
package cn.jpush.android.api;

import java.util.Set;

/**
 * 设置 tag/alias 的结果回调, responseCode 0 为成功.
 */
public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
