/*
 * Robolectric tests of the app's first launch. Each test resolves the launcher intent from the
 * package manager, starts SplashActivity with it and drains the main looper. It then looks up the
 * privacy-policy dialogs in the splash's fragment manager by their simple class names. Agreeing
 * must set the stored consent flag, while disagreeing must bring up the detention dialog and leave
 * the flag false.
 */
package com.galnonia.newsapp;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import app.prefs.AppPrefs;

import com.galnonia.newsapp.ui.dialog.privacypolicy.PrivacyPolicyDetentionDialog;
import com.galnonia.newsapp.ui.dialog.privacypolicy.PrivacyPolicyDialog;
import com.galnonia.newsapp.ui.splash.welcome.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The process start: App and the launcher from the manifest, and the first-run consent. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The casts fail the test if the manifest's application or launcher activity is some other
     * class. Idling the main looper lets work posted during setup run before the fragments are
     * looked up.
     */
    private FragmentManager startSplash() {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = (SplashActivity) Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper();
        return splash.getSupportFragmentManager();
    }

    @Test
    public void firstRunAsksForConsentAndAgreeingStoresIt() {
        FragmentManager fm = startSplash();
        PrivacyPolicyDialog dialog = (PrivacyPolicyDialog) fm.findFragmentByTag(PrivacyPolicyDialog.class.getSimpleName());
        assertNotNull(dialog);
        dialog.agreeButton.performClick();
        // Draining the looper again lets any work the click posts finish before the stored flag is
        // read.
        ShadowLooper.idleMainLooper();
        assertTrue(AppPrefs.isHasAgreePrivacyPolicyGuide());
    }

    @Test
    public void decliningShowsTheSecondDialogAndStoresNothing() {
        FragmentManager fm = startSplash();
        ((PrivacyPolicyDialog) fm.findFragmentByTag(PrivacyPolicyDialog.class.getSimpleName())).disagreeButton.performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(fm.findFragmentByTag(PrivacyPolicyDetentionDialog.class.getSimpleName()));
        assertFalse(AppPrefs.isHasAgreePrivacyPolicyGuide());
    }
}
