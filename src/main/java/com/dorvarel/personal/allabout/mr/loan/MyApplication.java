/*
 * Process-wide Application class. It installs MultiDex before anything else loads, initializes the
 * audience network ads SDK in onCreate, and keeps static references to itself. Those references
 * serve getInstance and getContext for code that has no Context of its own.
 */
package com.dorvarel.personal.allabout.mr.loan;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.facebook.ads.AudienceNetworkAds;

public class MyApplication extends Application {
    private static Context context;

    private static MyApplication mInstance;

    public static MyApplication getInstance() {
        // The lock covers only this read, and getInstance returns null until onCreate has run.
        synchronized (MyApplication.class) {
            return mInstance;
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install must run in attachBaseContext so classes from secondary dex files can
        // be loaded before onCreate.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // context is set only once, so later onCreate calls in the same process keep the first
        // instance.
        if (context == null) {
            context = this;
        }
        mInstance = this;

        AudienceNetworkAds.initialize(this);


    }

    public static Context getContext() {
        return context;
    }
}
