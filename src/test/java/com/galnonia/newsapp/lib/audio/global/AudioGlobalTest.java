package com.galnonia.newsapp.lib.audio.global;

import android.app.Activity;
import android.content.ComponentName;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.bratetia.player.audio.AudioNotificationManager;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.common.PageJumper;
import com.galnonia.newsapp.databse.AppDatabaseManager;
import com.galnonia.newsapp.host.AppLauncher;
import com.galnonia.newsapp.host.StandIn;
import com.galnonia.newsapp.lib.audio.global.service.AudioGlobalService;
import com.galnonia.newsapp.ui.mine.LoginTest;
import com.google.android.material.tabs.TabLayout;

import app.prefs.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Listening to an article through the app-wide audio service, its notification and speed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AudioGlobalTest extends StandIn {

    /** The system's part: the service the app binds and starts (Robolectric creates none by itself). */
    public static ServiceController<AudioGlobalService> audioService() {
        ServiceController<AudioGlobalService> service = Robolectric.buildService(AudioGlobalService.class).create();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), AudioGlobalService.class), service.get().onBind(null));
        return service;
    }

    @Test
    public void articleVoiceButtonPlaysItsVoiceInTheForegroundService() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        ServiceController<AudioGlobalService> service = audioService();
        ArrayMap<String, Object> arguments = new ArrayMap<>();
        arguments.put("key_cont_id", 101L);
        Activity article = open(() -> PageJumper.INSTANCE.dispatchForwardType(4, arguments));
        await(() -> ((TextView) article.findViewById(R.id.Tc)).length() > 0); // the article is bound
        article.findViewById(R.id.Jh).performClick();
        AudioGlobalManager audio = AudioGlobalManager.instance();
        await(() -> audio.getVoiceInfos() != null && audio.getVoiceInfos().get(0).getSrc() != null);
        assertTrue(audio.getVoiceInfos().get(0).getSrc().endsWith("/media/voice101.mp3"));
        await(() -> audio.isStart("101") || audio.isLoading("101"));
        service.startCommand(0, 1);
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        TextView speed = null;
        for (View window : AppLauncher.windows()) { // the floating player's speed button
            speed = speed != null ? speed : window.findViewById(R.id.audio_speed);
        }
        speed.performClick();
        assertEquals(1.2f, AppPrefs.getAudioSpeed(), 0);
        assertEquals("1.2x", speed.getText().toString());
        View play = ((View) speed.getParent()).findViewById(R.id.bt_start);
        int playing = LoginTest.colour(play); // the code selects it while the voice plays
        play.performClick();
        assertFalse(play.isSelected());
        assertNotEquals(playing, LoginTest.colour(play));
        // this process's own database: the one an earlier test leaves may hide 快讯 (DatabaseTest does)
        Field database = AppDatabaseManager.class.getDeclaredField("instance");
        database.setAccessible(true);
        database.set(null, null);
        Activity main = open(PageJumper.INSTANCE::openMainActivity); // then the 快讯 day header's voices
        await(() -> texts(main).contains("央行宣布降准0.5个百分点"));
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS); // the channel bar selects its first tab
        ((TabLayout) main.findViewById(R.id.va)).getTabAt(1).select();
        await(() -> texts(main).contains("沪指高开0.8%"));
        main.findViewById(R.id.icon_voice).performClick();
        String flash = audio.getVoiceInfos().get(0).getSrc();
        assertTrue(flash.endsWith("/media/voice901.mp3"));
        assertEquals(main.getString(R.string.app_name), audio.getVoiceInfos().get(0).getTitle()); // the player's name for it, not 分享
        await(() -> audio.isStart(flash) || audio.isLoading(flash));
        AudioGlobalManager.finishGlobalAudio(); // quits and unbinds, and the system stops the service
        service.destroy();
    }

    /** From Android 14 on (the app targets 34) the notification comes up: its buttons' receiver is for the app alone. */
    @Test
    public void notificationComesUpWhereTheReceiverMustSayItIsNotExported() throws Exception {
        Field notifications = AudioNotificationManager.class.getDeclaredField("instance"); // none an earlier test left built
        notifications.setAccessible(true);
        notifications.set(null, null);
        ShadowSettings.setCanDrawOverlays(true);
        ServiceController<AudioGlobalService> service = audioService();
        System.setProperty("robolectric.validateReceiverExportFlags", "true"); // the platform's check, off in Robolectric by default
        try {
            service.startCommand(0, 1);
        } finally {
            System.clearProperty("robolectric.validateReceiverExportFlags");
        }
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        service.destroy();
    }
}
