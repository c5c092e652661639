// Stand-in for the outside ad SDK: shows no ad.
package com.bz.simplesdk.adviewdomestic;

import android.app.Activity;

public class AdViewDomestic {
    public static void run(Activity activity) {
    }
}
