/*
 * Reads a class name stored under "game_main" in this app's manifest meta-data, starts that
 * activity with a launcher-style intent, then closes itself.
 */
package com.oo.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Bundle bundle = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(this, bundle.getString("game_main")));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Runs even when the lookup or launch threw, so this screen never stays open; a missing
        // meta-data bundle ends up here as a logged exception.
        finish();
    }
}
