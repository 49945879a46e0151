/*
 * Stores the application object in a static field when it starts, so SopCast's static toast
 * methods have a context.
 */
package org.sopcast.android;

import android.app.Application;

public class SopApplication extends Application {
    public static SopApplication instance;

    public static SopApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
