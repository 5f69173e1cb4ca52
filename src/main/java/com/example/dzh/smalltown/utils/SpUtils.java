package com.example.dzh.smalltown.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.dzh.smalltown.app.App;

public class SpUtils {
    public static void clearUser(){
        // Every key in the "user" file is removed, and apply() writes the change asynchronously.
        SharedPreferences user = App.appContext.getSharedPreferences("user",Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = user.edit();
        edit.clear();
        edit.apply();//提交改变
    }
    public static SharedPreferences getSp(Context mContext, String spName){
       return mContext.getSharedPreferences(spName,Context.MODE_PRIVATE);
    }
}
