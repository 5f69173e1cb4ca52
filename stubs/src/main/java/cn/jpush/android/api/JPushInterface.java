// Stand-in for the JPush SDK's JPushInterface: keeps the device alias and tags locally, reaches no push server.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * alias 和 tags 保存在 SharedPreferences "jpush" 里 (键 "alias" 和 "tags"), 每次操作立即生效.
 */
public class JPushInterface {
    private static final String TAG = "JPush";
    private static final String PREFS = "jpush";
    private static final String KEY_ALIAS = "alias";
    private static final String KEY_TAGS = "tags";

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString(KEY_ALIAS, alias).apply();
        Log.d(TAG, "sequence " + sequence + ": alias = " + alias);
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove(KEY_ALIAS).apply();
        Log.d(TAG, "sequence " + sequence + ": alias deleted");
    }

    public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
        SharedPreferences prefs = prefs(context);
        prefs.edit().putStringSet(KEY_TAGS, new HashSet<>(tags)).apply();
        if (callback != null) {
            // Only saved; the SDK sends it to its server and reports back through a
            // JPushMessageReceiver, unlike this stub.
            callback.gotResult(0, prefs.getString(KEY_ALIAS, null), tags);
        }
    }

    public static void addTags(Context context, int sequence, Set<String> tags) {
        Set<String> all = tags(context);
        all.addAll(tags);
        prefs(context).edit().putStringSet(KEY_TAGS, all).apply();
        Log.d(TAG, "sequence " + sequence + ": tags = " + all);
    }

    public static void deleteTags(Context context, int sequence, Set<String> tags) {
        Set<String> all = tags(context);
        all.removeAll(tags);
        prefs(context).edit().putStringSet(KEY_TAGS, all).apply();
        Log.d(TAG, "sequence " + sequence + ": tags = " + all);
    }

    public static void cleanTags(Context context, int sequence) {
        prefs(context).edit().remove(KEY_TAGS).apply();
        Log.d(TAG, "sequence " + sequence + ": tags cleaned");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** A copy of the saved tags, safe to change. */
    private static Set<String> tags(Context context) {
        return new HashSet<>(prefs(context).getStringSet(KEY_TAGS, new HashSet<String>()));
    }
}
