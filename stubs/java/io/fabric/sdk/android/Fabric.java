// Stand-in for Fabric, which no registry serves: with() only logs the kits it is handed.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    public static void with(Context context, Object... kits) {
        Log.i("Fabric", "Started with " + kits.length + " kit(s) for " + context.getPackageName());
    }
}
