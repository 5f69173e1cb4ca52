package com.example.dzh.smalltown.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.dzh.smalltown.app.App;

public class SpUtils {
    public static void clearUser(){
        // Mode 0 is MODE_PRIVATE; every key in the "user" file is removed, and apply() writes the
        // change asynchronously.
        SharedPreferences user = App.appContext.getSharedPreferences("user",0);
        SharedPreferences.Editor edit = user.edit();
        edit.clear();
        edit.apply();//提交改变
    }
    public static SharedPreferences getSp(Context mContext, String spName){
       return mContext.getSharedPreferences(spName,0);
    }
}
