/*
 * Loads placements.properties from the app's assets on the first call, then returns that same
 * shared Properties map on every later call.
 */
package com.oo.sdk.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;

public class PlacementIdUtil {
    private static Properties placements;

    public static Map<Object, Object> getOtherPlacements(Context context) {
        // Lazy setup has no locking; if the asset cannot be opened, the error is only logged and
        // the empty map stays cached and is never reloaded.
        if (placements == null) {
            placements = new Properties();
            try {
                InputStream in = context.getAssets().open("placements.properties");
                placements.load(in);
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return placements;
    }
}
