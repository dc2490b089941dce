/*
 * Checks the theme settings screen: it ticks the radio button for the stored mode, and saveMode
 * stores the chosen mode and applies the matching AppCompat night mode. It also checks that the
 * privacy page loads from the app's assets.
 */
package com.tormevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatDelegate;

import common.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void forgetEarlierActivities() throws Exception {
        new SplashTest().forgetEarlierActivities();
    }

    @Test
    public void checksStoredModeAndSavesTheChosenOne() {
        AppSettings settings = AppSettings.get(RuntimeEnvironment.getApplication());
        // Stored mode 3 ticks radioDark. Below, radioLight saves 2 with night mode off, radioDark
        // saves 3 with night mode on, and radioSystem saves 1.
        settings.setMode(3);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(((RadioButton) activity.findViewById(R.id.radioDark)).isChecked());

        activity.findViewById(R.id.radioLight).performClick();
        activity.saveMode(null);
        assertEquals(2, settings.getMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());

        activity.findViewById(R.id.radioDark).performClick();
        activity.saveMode(null);
        assertEquals(3, settings.getMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        activity.findViewById(R.id.radioSystem).performClick();
        activity.saveMode(null);
        assertEquals(1, settings.getMode());
    }

    @Test
    public void unknownStoredModeChecksSystem() {
        // 0 matches none of the three stored modes, and the screen falls back to ticking
        // radioSystem.
        AppSettings.get(RuntimeEnvironment.getApplication()).setMode(0);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(((RadioButton) activity.findViewById(R.id.radioSystem)).isChecked());
    }

    @Test
    public void privacyPolicyLoadsTheBundledPage() {
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.settingsWebview);
        assertEquals("file:///android_asset/privacypolicy.html", shadowOf(webView).getLastLoadedUrl());
    }
}
