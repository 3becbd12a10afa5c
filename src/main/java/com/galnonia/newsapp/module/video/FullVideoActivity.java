/*
 * Plays one video full screen in landscape. The URL and start position come from the launching
 * Intent, and the screen has overlay controls and swipe volume. onPrepared posts
 * m_playStepRunnable, which reposts itself every 100 ms. Each run moves the seek bar and time
 * label and counts down m_freeTime and m_volumeFreeTime, hiding the controller or the volume
 * dialog when its counter reaches zero; activeController and onScroll reset those counters.
 * Touches on the video layer go to a GestureDetector, whose vertical scrolls step a 0..m_volumeMax
 * volume value that is scaled onto the music stream. onPause stores the position and stops
 * playback, and onResume seeks back and restarts.
 */
package com.galnonia.newsapp.module.video;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.galnonia.newsapp.BaseActivity;
import com.galnonia.newsapp.MainActivity;
import com.galnonia.newsapp.R;

public class FullVideoActivity extends BaseActivity implements View.OnClickListener,MediaPlayer.OnPreparedListener,MediaPlayer.OnCompletionListener,View.OnTouchListener,GestureDetector.OnGestureListener {
    private VideoView m_video;
    private RelativeLayout m_player;
    private RelativeLayout m_controller;
    private RelativeLayout m_titleController;
    private ImageButton m_btnPlay;
    private ImageButton m_btnPause;    //暂停按钮
    private ImageButton m_btnPrev;     //后退按钮
    private ImageButton m_btnNext;     //快进按钮
    private ImageButton m_btnBack;
    private SeekBar m_playProgress;   //播放进度条
    private TextView m_currentTime;     //当前时间
    private TextView m_totalTime;       //总时间
    private TextView m_title;           //标题
    private RelativeLayout m_blankLayer;   //空白行遮罩层
    private String m_videoURL;
    /**
     * Start offset in milliseconds from the Intent's "position" extra, applied by onPlay after
     * playback starts.
     */
    private int m_position;
    /**
     * Set from the "isPush" extra; when true, finish() opens MainActivity first.
     */
    private boolean m_isPush = false;
    /**
     * Position saved by onPause; onResume seeks to it and resets it to 0, so 0 means nothing to
     * restore.
     */
    private int m_pausePosition;

    /**
     * Ticks left before the controller hides. Each tick is one 100 ms run of m_playStepRunnable,
     * so 30 ticks are about 3 seconds without interaction. m_freeTimeMax is the reset value.
     */
    private int m_freeTime = 30;
    private int m_freeTimeMax = 30;

    private SeekBar m_volumeProgress;//音量进度条
    private RelativeLayout m_volumeDialog;//音量对话框
    private TextView m_volume;//音量数字
    /**
     * Ticks left before the volume dialog hides; the same runnable counts them, and each volume
     * swipe resets them to m_freeTimeMax.
     */
    private int m_volumeFreeTime = 30;
    /**
     * Range of the internal volume scale and of the volume seek bar; the shown number is volume
     * times 100/50 = 2.
     */
    private int m_volumeMax = 50;
    private AudioManager audioManager;
    private Handler m_playStepHandler;
    private Boolean m_isControllerShow = true;
    private GestureDetector detector;
    /**
     * Reset to 0 in onDown and not changed elsewhere, so onScroll compares each step's distanceY
     * with 0.
     */
    private float lastY=0;
    /**
     * Volume on the 0..m_volumeMax scale, seeded in onCreate from the stream volume times
     * volumeRate.
     */
    private int volume = 0;
    /**
     * Internal volume units per system volume step, found by integer division of m_volumeMax by
     * the stream maximum; a stream maximum of 15 gives 50/15 = 3.
     */
    private int volumeRate = 0;

    /**
     * Threshold a scroll step must pass to change volume. It is not assigned in this class, so it
     * keeps its default 0 and any nonzero vertical step moves volume by one.
     */
    private static int MIN_DISTANCE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Landscape is requested before super.onCreate and setContentView, so the layout is
        // inflated for that orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_video);

        // The single-argument GestureDetector uses this activity as its listener; onTouch feeds it
        // the video layer's events.
        detector = new GestureDetector(this);
        audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);

        initView();

        initListener();

        // The progress indicator stays until onPrepared calls dismissProgress.
        showProgress();

        Intent intent = this.getIntent();
        m_videoURL = intent.getStringExtra("url");
        m_position = intent.getIntExtra("position", 0);
        m_isPush = intent.getBooleanExtra("isPush", false);
        String title = intent.getStringExtra("title");
        if(title != null){
            m_title.setText(title);
        }
        // Starts loading and seeks to the handed-over position; onPrepared later sizes the seek
        // bar from the duration.
        onPlay(m_videoURL, m_position);

        // With a stream maximum of 15, volumeRate is 3, and a current stream volume of 5 maps to
        // volume 15.
        volumeRate = m_volumeMax/audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        volume= audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * volumeRate;
    }

    protected void initView() {
        m_video = (VideoView) findViewById(R.id.video);
        m_player = (RelativeLayout) findViewById(R.id.layout_video);
        m_controller = (RelativeLayout) findViewById(R.id.layout_controller);
        m_titleController = (RelativeLayout) findViewById(R.id.layout_titleController);
        m_playProgress = (SeekBar) findViewById(R.id.seek_bar);
        m_volumeProgress = (SeekBar) findViewById(R.id.volume_bar);
        m_volumeDialog = (RelativeLayout) findViewById(R.id.volume_dialog);
        m_blankLayer = (RelativeLayout) findViewById(R.id.blankLayer);
        m_btnPlay = (ImageButton) findViewById(R.id.button_play);
        m_btnPause = (ImageButton) findViewById(R.id.button_pause);
        m_btnPrev = (ImageButton) findViewById(R.id.button_prev);
        m_btnNext = (ImageButton) findViewById(R.id.button_next);
        m_btnBack = (ImageButton) findViewById(R.id.button_back);
        m_currentTime = (TextView) findViewById(R.id.txt_current);
        m_totalTime = (TextView) findViewById(R.id.txt_total);
        m_title = (TextView) findViewById(R.id.title);
        m_volume = (TextView) findViewById(R.id.txt_volume);

        // The volume bar uses the internal 0..50 scale, not system volume steps.
        m_volumeProgress.setMax(m_volumeMax);
    }

    protected void initListener(){
        m_video.setOnPreparedListener(this);
        m_video.setOnCompletionListener(this);
        m_player.setOnClickListener(this);
        m_btnPlay.setOnClickListener(this);
        m_btnPause.setOnClickListener(this);
        m_btnPrev.setOnClickListener(this);
        m_btnNext.setOnClickListener(this);
        m_btnBack.setOnClickListener(this);
        m_controller.setOnClickListener(this);
        m_titleController.setOnClickListener(this);

        //定时更新播放进度
        m_playStepHandler = new Handler();
        m_playProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; the runnable's setProgress calls also reach this listener,
                // with fromUser false, and must not seek.
                if (fromUser == true) {
                    // Progress units are milliseconds, because onPrepared sets the bar's max to
                    // the duration.
                    int position = progress*1;
                    m_video.seekTo(position);
                    activeController();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        m_player.setOnTouchListener(this);
        m_player.setLongClickable(true);
        detector.setIsLongpressEnabled(true);

        // An empty listener makes the blank layer consume clicks, so they do not reach the views
        // beneath it.
        m_blankLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Every control except back restarts the hide countdown through activeController.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_controller:
                activeController();
                break;
            case R.id.layout_title:
                activeController();
                break;
            case R.id.button_play:
                m_btnPause.setVisibility(View.VISIBLE);
                m_btnPlay.setVisibility(View.INVISIBLE);
                m_video.start();
                activeController();
                break;
            case R.id.button_pause:
                m_btnPause.setVisibility(View.INVISIBLE);
                m_btnPlay.setVisibility(View.VISIBLE);
                m_video.pause();
                activeController();
                break;
            case R.id.button_prev:
                // Steps back 15 seconds (15*1000 ms) from the current position; button_next steps
                // forward by the same amount.
                m_video.seekTo(m_video.getCurrentPosition() - 15*1000);
                activeController();
                break;
            case R.id.button_next:
                m_video.seekTo(m_video.getCurrentPosition() + 15*1000);
                activeController();
                break;
            case R.id.button_back:
                finish();
                break;
            case R.id.layout_video:
                // A tap on the video only brings hidden controls back; it never hides them, which
                // is left to the countdown.
                if (m_isControllerShow == false) {
                    activeController();
                }
                break;
        }
    }

    /**
     * Runs once the media is ready. It removes the loading indicator, shows the pause button
     * because playback is already running, and sizes the seek bar in milliseconds.
     */
    public void onPrepared(MediaPlayer mp) {
        dismissProgress();

        m_btnPause.setVisibility(View.VISIBLE);
        m_btnPlay.setVisibility(View.INVISIBLE);

        //获取视频文件长度
        m_playProgress.setMax(m_video.getDuration()/1);
        //开始播放更新进度
        m_playStepHandler.post(m_playStepRunnable);

        m_totalTime.setText(durationToTime(m_video.getDuration()));
    }

    /**
     * Posted from onPrepared and reposting itself 100 ms later, this runs until onDestroy removes
     * it.
     */
    Runnable m_playStepRunnable = new Runnable() {
        @Override
        public void run() {
            int current = m_video.getCurrentPosition();
            m_playProgress.setProgress(current / 1);
            // At 30 ticks of 100 ms, the controller hides about 3 seconds after the last
            // activeController call. hideController resets the counter, so the next hide comes
            // only after another 30 ticks.
            m_freeTime--;
            if (m_freeTime <= 0) {
                hideController();
            }

            m_volumeFreeTime --;
            if(m_volumeFreeTime <= 0){
                m_volumeDialog.setVisibility(View.INVISIBLE);
            }

            m_playStepHandler.postDelayed(m_playStepRunnable, 100); //每100毫秒更新一次
            m_currentTime.setText(durationToTime(m_video.getCurrentPosition()));
        }
    };

    /**
     * Snaps the bar and the time label to the full duration and swaps back to the play button; the
     * runnable keeps running.
     */
    public void onCompletion(MediaPlayer mp) {
        m_btnPause.setVisibility(View.INVISIBLE);
        m_btnPlay.setVisibility(View.VISIBLE);
        m_playProgress.setProgress(m_video.getDuration()/1);
        m_currentTime.setText(durationToTime(m_video.getDuration()));
    }

    /**
     * Shows both control bars and restarts the hide countdown from m_freeTimeMax.
     */
    private void activeController() {
        m_isControllerShow = true;
        m_controller.setVisibility(View.VISIBLE);
        m_titleController.setVisibility(View.VISIBLE);

        m_freeTime = m_freeTimeMax;
    }

    private void hideController() {
        m_isControllerShow = false;
        m_controller.setVisibility(View.INVISIBLE);
        m_titleController.setVisibility(View.INVISIBLE);

        m_freeTime = m_freeTimeMax;
    }


    /**
     * When the player was opened from a push, MainActivity is started first so that closing the
     * player leads into the app.
     */
    @Override
    public void finish() {
        if (m_isPush == true) {
            startActivity(new Intent(this, MainActivity.class));
        }
        super.finish();
    }

    /**
     * Does nothing for a null or empty URL; start() may come before preparation, and VideoView
     * begins once the media is prepared.
     */
    public void onPlay(String url){
        if(url != null && !url.equals("")){
            m_video.setVideoURI(Uri.parse(m_videoURL));
            m_video.start();
        }
    }

    /**
     * seekTo follows the source change, so the offset applies to the new video; a position of 0
     * plays from the start.
     */
    public void onPlay(String url,int position){
        onPlay(url);
        m_video.seekTo(position);
    }

    @Override
    public void onPause() {
        // The position is read before stopPlayback releases the player.
        m_pausePosition = m_video.getCurrentPosition();
        m_video.stopPlayback();
        super.onPause();
    }

    @Override
    public void onDetachedFromWindow() {

        m_video.stopPlayback();
        super.onDetachedFromWindow();
    }

    @Override
    public void onResume() {

        // 0 means nothing was saved. That includes the first onResume right after onCreate, where
        // onPlay already applied the start position.
        if(m_pausePosition > 0){
            m_video.seekTo(m_pausePosition);
            m_pausePosition = 0;
        }
        m_video.start();

        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Removing the runnable ends its 100 ms repost loop, which would otherwise keep updating
        // views after destroy.
        m_playStepHandler.removeCallbacks(m_playStepRunnable);
        super.onDestroy();
    }

    /**
     * Formats milliseconds as mm:ss with two-digit padding. For 754000, second is 34 and min is
     * (754 - 34) / 60 = 12, giving "12:34"; 65000 gives "01:05" and 0 gives "00:00". Minutes are
     * not wrapped into hours.
     */
    public String durationToTime(int duration){
        int second = duration/1000%60;
        int min = (duration/1000-second)/60;

        String strSecond = "00";
        String strMin = "00";

        if(second >= 10){
            strSecond = String.valueOf(second);
        }else if(second > 0){
            strSecond = "0" + String.valueOf(second);
        }

        if(min >= 10){
            strMin = String.valueOf(min);
        }else if(min > 0){
            strMin = "0" + String.valueOf(min);
        }

        return strMin + ":" + strSecond;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the event unconsumed, so the layout's click listener still
        // receives taps.
        detector.onTouchEvent(event);
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        lastY = 0;
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

        // Mostly horizontal scrolls are ignored and leave volume unchanged.
        if(Math.abs(distanceX) > Math.abs(distanceY)){
            return false;
        }
        // GestureDetector reports distanceY as previous minus current y, so a finger moving up
        // gives positive values and raises volume by one unit per scroll event.
        if( (distanceY - lastY) > MIN_DISTANCE){
            volume ++;
        }else if( (distanceY - lastY) < -MIN_DISTANCE){
            volume --;
        }

        // Clamped to 0..m_volumeMax, then scaled down to system steps by volumeRate; with a rate
        // of 3, volume 25 sets stream volume 8.
        if(volume > m_volumeMax){
            volume = m_volumeMax;
        }

        if(volume < 0){
            volume = 0;
        }

        // Flags of 0 show no system volume panel; this activity's own dialog is shown instead.
        audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                volume/volumeRate,
                0);

        m_volumeProgress.setProgress(volume);
        // 100/50 is 2, so volume 25 shows "50".
        m_volume.setText(String.valueOf(100/m_volumeMax * volume));
        m_volumeDialog.setVisibility(View.VISIBLE);
        // Restarts the volume dialog's hide countdown.
        m_volumeFreeTime = m_freeTimeMax;
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
