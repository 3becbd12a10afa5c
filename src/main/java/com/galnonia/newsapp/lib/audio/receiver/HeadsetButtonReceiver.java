/*
 * Turns headset, Bluetooth and media-key broadcasts into playback commands for AudioGlobalManager.
 * onReceive maps each event to a MediaEventConst code and posts it to a Handler, and handleMessage
 * makes the matching manager call on that handler's thread. Presses of the wired hook key go into
 * a static counter and are resolved one second after the first press. register sets up both the
 * AudioManager media-button component and a dynamic receiver, and unregister removes them on the
 * same Context.
 */
package com.galnonia.newsapp.lib.audio.receiver;

import static com.galnonia.newsapp.lib.audio.receiver.MediaEventConst.MEDIA_NEXT;
import static com.galnonia.newsapp.lib.audio.receiver.MediaEventConst.MEDIA_PAUSE;
import static com.galnonia.newsapp.lib.audio.receiver.MediaEventConst.MEDIA_PLAY;
import static com.galnonia.newsapp.lib.audio.receiver.MediaEventConst.MEDIA_PLAY_OR_PAUSE;
import static com.galnonia.newsapp.lib.audio.receiver.MediaEventConst.MEDIA_PREVIOUS;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.galnonia.newsapp.lib.audio.global.AudioGlobalManager;

import app.cache.RxCacheHelper;

public class HeadsetButtonReceiver extends BroadcastReceiver {

    /**
     * All instances share this counter. Both onReceive and the delayed task change it, and zero
     * means no counting window is open.
     */
    private static int clickCount = 0;
    public static final String ACTION_HEADSET_PLUG = "android.intent.action.HEADSET_PLUG";
    public static final String ACTION_STATE = "state";
    public static final int ACTION_OUT = 0;
    public static final int ACTION_IN = 1;
    public static final int ACTION_UNKNOWN = 2;

    /**
     * 通过AudioManager注册媒体按键事件接收器
     */
    public static void registerHeadsetReceiver(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        ComponentName componentName = new ComponentName(context.getPackageName(), HeadsetButtonReceiver.class.getName());
        audioManager.registerMediaButtonEventReceiver(componentName);
    }

    public static void unregisterHeadsetReceiver(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        ComponentName componentName = new ComponentName(context.getPackageName(), HeadsetButtonReceiver.class.getName());
        audioManager.unregisterMediaButtonEventReceiver(componentName);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.e("HeadsetButtonReceiver", "----------onReceive------------" + action);
        if (TextUtils.equals(action, ACTION_HEADSET_PLUG)) {
            if (!intent.hasExtra(ACTION_STATE)) {
                return;
            }
            // Only an unplug (state 0) pauses; plug-in and unknown states do nothing.
            int state = intent.getIntExtra(ACTION_STATE, ACTION_UNKNOWN);
            int what;
            switch (state) {
                case ACTION_OUT:
                    what = MEDIA_PAUSE;
                    handler.sendEmptyMessage(what);
                    break;
                case ACTION_IN:
                    // 不做任何操作
                    break;
                default:
                    break;
            }
        } else if (TextUtils.equals(action, BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)) {
            // 通过BluetoothAdapter.EXTRA_CONNECTION_STATE确定蓝牙连接状态，断开时暂停
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, BluetoothAdapter.STATE_DISCONNECTED);
            // A missing connection-state extra counts as disconnected, so it also pauses.
            if (state == BluetoothAdapter.STATE_DISCONNECTED) {
                handler.sendEmptyMessage(MEDIA_PAUSE);
            }
        } else if (TextUtils.equals(action, Intent.ACTION_MEDIA_BUTTON)) {
            KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            Log.e("HeadsetButtonReceiver", "----------onReceive------------" + event);
            // Only key-up is handled, so each press counts once even though down and up both
            // arrive.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                // KEYCODE_HEADSETHOOK：有线耳机中键
                if (event.getKeyCode() == KeyEvent.KEYCODE_HEADSETHOOK) {
                    clickCount++;
                    // Only the first press schedules the window; later presses just raise the
                    // count it reads.
                    if (clickCount == 1) {
                        handleHeadsetHook();
                    }
                } else {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_NEXT) {
                        handler.sendEmptyMessage(MEDIA_NEXT);
                    } else if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PREVIOUS) {
                        handler.sendEmptyMessage(MEDIA_PREVIOUS);
                    } else if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                        handler.sendEmptyMessage(MEDIA_PAUSE);
                    } else if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PLAY) {
                        handler.sendEmptyMessage(MEDIA_PLAY);
                    } else if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                        handler.sendEmptyMessage(MEDIA_PLAY_OR_PAUSE);
                    }
                }
            }
        }
    }

    public void register(Context context) {
        registerHeadsetReceiver(context);
        // The filter covers plug and Bluetooth broadcasts only. ACTION_MEDIA_BUTTON intents arrive
        // through the component registered with AudioManager.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_HEADSET_PLUG);
        intentFilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        context.registerReceiver(this, intentFilter);
    }

    public void unregister(Context context) {
        // unregisterReceiver throws IllegalArgumentException if this instance was never
        // registered.
        context.unregisterReceiver(this);
        unregisterHeadsetReceiver(context);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the receiver, and
     * handleMessage runs there.
     */
    private final Handler handler = new ReceiverHandler();

    static class ReceiverHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Exceptions from the manager are printed and kept from leaving handleMessage.
            try {
                int what = msg.what;
                if (what == MEDIA_PLAY_OR_PAUSE) {
                    AudioGlobalManager.instance().playBtnClick();
                } else if (what == MEDIA_NEXT) {
                    AudioGlobalManager.instance().playVoiceNext();
                } else if (what == MEDIA_PREVIOUS) {
                    AudioGlobalManager.instance().playVoicePrev();
                } else if (what == MEDIA_PAUSE) {
                    AudioGlobalManager.instance().pauseAudio();
                } else if (what == MEDIA_PLAY) {
                    AudioGlobalManager.instance().resumeAudio();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 延时1秒后按点击次数分发事件
     */
    private void handleHeadsetHook() {
        // For example, presses at 0, 300 and 600 ms raise the count to 3 before this runs at about
        // 1000 ms, which sends MEDIA_PREVIOUS. A fourth press inside the window also gives
        // previous.
        RxCacheHelper.postMillis(1000L, new Runnable() {
            @Override
            public void run() {
                if (clickCount == 1) {
                    handler.sendEmptyMessage(MEDIA_PLAY_OR_PAUSE);
                } else if (clickCount == 2) {
                    handler.sendEmptyMessage(MEDIA_NEXT);
                } else if (clickCount >= 3) {
                    handler.sendEmptyMessage(MEDIA_PREVIOUS);
                }
                // The reset lets the next press count as 1 and open a fresh window.
                clickCount = 0;
            }
        });
    }

}
