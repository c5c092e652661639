// Stand-in for the ad service's BusinessAd, which is not rebuilt here: init always succeeds.
package com.oo.sdk;

import android.app.Application;

import com.oo.sdk.proxy.listener.IInitSDKListener;

public class BusinessAd {
    public static BusinessAd getInstance() {
        return new BusinessAd();
    }

    public void applicationInit(Application application, IInitSDKListener listener) {
        listener.onInitSuccess();
    }
}
