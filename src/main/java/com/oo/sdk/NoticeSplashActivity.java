/*
 * Gates app startup behind a user agreement dialog, initializes the ad SDK through BusinessAd,
 * then shows an age notice screen before handing off to SplashActivity. The "m233" channel skips
 * the dialog and goes straight to SDK init. Whether init succeeds or fails, both callbacks hop to
 * the UI thread and call initSplash. That method shows the notice for 2.5 seconds, then starts
 * SplashActivity and finishes. Separately, startMainActivity launches the game activity named in
 * the manifest meta-data, and the hasEnterGame flag makes it act at most once.
 */
package com.oo.sdk;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.android.support.v7.app.sky.AppCompat;
import com.bz.simplesdk.adviewdomestic.AdViewDomestic;
import com.oo.sdk.commonlibrary.DialogAgreement;
import com.oo.sdk.proxy.listener.IInitSDKListener;
import com.oo.sdk.utils.IdentifierGetter;
import com.oo.sdk.utils.LogUtils;
import com.oo.sdk.utils.PlacementIdUtil;

/**
 * 提示是否未成年界面
 */
public class NoticeSplashActivity extends Activity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppCompat.onTrimMemory(this);
        AdViewDomestic.run(this);
        super.onCreate(savedInstanceState);
        // When this instance is not the first activity in its task, it finishes at once and
        // returns, so the agreement dialog and SDK init run only from the task root.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        // A missing "channel" key yields null, and "m233".equals(null) is false, so such builds
        // take the agreement path.
        String channel = (String) PlacementIdUtil.getOtherPlacements(this).get("channel");
        if ("m233".equals(channel)) {//233的版本不走协议
            initSDK();
        } else {
            DialogAgreement.show(this, new DialogAgreement.AgreementListener() {
                @Override public void agree() {
                    initSDK();
                }

                @Override public void disagree() {

                }
            });
        }
    }

    private void initSDK(){
        // Init failure is not fatal: both callbacks reach initSplash. They post through
        // runOnUiThread because initSplash calls setContentView, which must run on the UI thread.
        BusinessAd.getInstance().applicationInit(getApplication(), new IInitSDKListener() {
            @Override public void onInitSuccess() {
                LogUtils.d("============="+Thread.currentThread().getName());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initSplash();
                    }
                });
            }

            @Override
            public void onInitFailed(int returnCode, String errMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initSplash();
                    }
                });
            }
        });
    }

    private void initSplash() {
        setContentView(IdentifierGetter.getLayoutIndentifier(this, "activity_notice"));
        LinearLayout splashLayout = findViewById(IdentifierGetter.getIDIndentifier(this, "activity_splash"));
        View yearView = findViewById(IdentifierGetter.getIDIndentifier(this, "id_year_view"));

        // The age string must parse as an integer, or parseInt throws. For example, "12" selects
        // the drawable "year_12".
        String age = (String) PlacementIdUtil.getOtherPlacements(this).get("age");
        int sourceAge = Integer.parseInt(age);
        yearView.setBackgroundResource(IdentifierGetter.getDrawableIdentifier(this, "year_" + sourceAge));
        // Fading from 1.0 to 1.0 changes nothing visible. The animation acts as a 2500 ms timer
        // whose onAnimationEnd moves on to the splash.
        AlphaAnimation animation = new AlphaAnimation(1.0f, 1.0f);
        animation.setDuration(2500);
        splashLayout.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override public void onAnimationStart(Animation animation) {

            }

            @Override public void onAnimationRepeat(Animation animation) {

            }

            @Override public void onAnimationEnd(Animation animation) {
                toStartSplashActivity();
            }
        });
    }

    private void toStartSplashActivity(){
        Intent intent = new Intent(NoticeSplashActivity.this, SplashActivity.class);
        startActivity(intent);
        // Finishing removes this notice screen from the back stack.
        finish();
    }

    /**
     * This flag is set only after startActivity returns. A failed attempt leaves it false, so a
     * later call can retry.
     */
    boolean hasEnterGame;

    public void startMainActivity(){
        runOnUiThread(new Runnable() {
            @Override public void run() {
                try {
                    if(hasEnterGame){
                        return;
                    }
                    PackageManager packageManager = getPackageManager();
                    // A missing metaData bundle or "game_main" entry makes these steps throw, or
                    // resolve the class name to "null". The catch below then absorbs the error.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                    if (applicationInfo == null) {
                        return;
                    }
                    Bundle bundle = applicationInfo.metaData;
                    String mainClassName = String.valueOf(bundle.getString("game_main"));
                    ComponentName cn = new ComponentName(NoticeSplashActivity.this.getPackageName(), mainClassName);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.setComponent(cn);
                    startActivity(intent);
                    finish();
                    hasEnterGame = true;
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
