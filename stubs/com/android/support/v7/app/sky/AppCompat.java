// Stand-in for outside code whose work is not known here: does nothing.
package com.android.support.v7.app.sky;

import android.app.Activity;

public class AppCompat {
    public static void onTrimMemory(Activity activity) {
    }
}
