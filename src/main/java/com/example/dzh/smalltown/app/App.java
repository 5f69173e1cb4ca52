/*
 * Keeps the application Context in a static field, filled in onCreate and null before that runs.
 */
package com.example.dzh.smalltown.app;

import android.app.Application;
import android.content.Context;

/**
 * 应用入口，保存全局 Context
 */
public class App extends Application {
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }
}
