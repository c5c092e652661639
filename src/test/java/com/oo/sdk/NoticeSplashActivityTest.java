/*
 * Robolectric tests of the app's start-up flow. Launch begins at NoticeSplashActivity, which
 * either shows the agreement dialog or, for the "m233" channel, skips it. Agreeing shows an
 * age-notice image for at least 2.5 seconds and then hands off to SplashActivity. SplashActivity
 * in turn opens the game's MainActivity.
 */
package com.oo.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.oo.sdk.utils.IdentifierGetter;
import com.oo.sdk.utils.PlacementIdUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import tile.stamper.game.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class NoticeSplashActivityTest {
    /**
     * Resolves the launch intent from the manifest and checks that it targets
     * NoticeSplashActivity, so each test starts the way the home screen would.
     */
    private ActivityController<NoticeSplashActivity> launcher() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(NoticeSplashActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(NoticeSplashActivity.class, intent);
    }

    /**
     * Returns null while the age-notice layout is not on screen; the disagree test relies on this.
     */
    private View yearView(Activity activity) {
        return activity.findViewById(IdentifierGetter.getIDIndentifier(activity, "id_year_view"));
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a second call sees the next start
     * or null.
     */
    private void assertStarts(Activity activity, Class<?> next) {
        assertEquals(next.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void launchShowsAgreement() {
        NoticeSplashActivity activity = launcher().setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("Opened " + activity + " showing: " + shadowOf(dialog).getMessage());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void launchNotAsTaskRootFinishes() {
        ActivityController<NoticeSplashActivity> controller = launcher();
        // The task-root flag must be set before create, so that onCreate already sees it.
        shadowOf(controller.get()).setIsTaskRoot(false);
        assertTrue(controller.create().get().isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void agreeShowsAgeNoticeThenSplash() {
        NoticeSplashActivity activity = launcher().setup().get();
        long clicked = SystemClock.uptimeMillis();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        int year12 = IdentifierGetter.getDrawableIdentifier(activity, "year_12");
        assertEquals(year12, shadowOf(yearView(activity).getBackground()).getCreatedFromResId());
        // Checks that running the looper moved the clock forward by at least 2500 ms, meaning the
        // notice was held that long before the next start.
        assertTrue(SystemClock.uptimeMillis() - clicked >= 2500);
        assertStarts(activity, SplashActivity.class);
    }

    @Test
    public void disagreeStartsNothing() {
        NoticeSplashActivity activity = launcher().setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(yearView(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void channelM233SkipsAgreement() {
        // The Properties map is a shared static, so this change would carry into later tests; the
        // finally block writes the channel back.
        PlacementIdUtil.getOtherPlacements(RuntimeEnvironment.getApplication()).put("channel", "m233");
        try {
            assertNotNull(yearView(launcher().setup().get()));
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            PlacementIdUtil.getOtherPlacements(RuntimeEnvironment.getApplication()).put("channel", "official");
        }
    }

    @Test
    public void splashOpensGame() {
        // Built without an intent, so it depends on the test manifest's "game_main" meta-data
        // naming MainActivity.
        assertStarts(Robolectric.buildActivity(SplashActivity.class).setup().get(), MainActivity.class);
    }

    @Test
    public void startMainActivityOpensGameOnce() {
        NoticeSplashActivity activity = launcher().setup().get();
        activity.startMainActivity();
        // The second call must start nothing; the null check below proves that only one start was
        // queued.
        activity.startMainActivity();
        assertStarts(activity, MainActivity.class);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
