// Stand-in for Crashlytics, which no registry serves: only the members the app calls, writing to
// android.util.Log instead of reporting to a crash service.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    private static final String TAG = "Crashlytics";

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void logException(Throwable e) {
        Log.e(TAG, "Non-fatal exception", e);
    }
}
