/*
 * Pairs a Service side, which resets its view, checks whether a list hash is current and plays an
 * item, with a Presenter that fetches voice sources.
 */
package com.galnonia.newsapp.lib.audio.global.service;

import com.galnonia.newsapp.base.AttachedView;
import com.galnonia.newsapp.bean.VoiceInfo;

import java.util.ArrayList;

public interface AudioGlobalContract {

    interface Service extends AttachedView {

        void fakeAudioViewOnNormal();

        boolean isCurPlay(String listHash);

        void play(VoiceInfo voiceInfo);
    }

    interface Presenter extends com.galnonia.newsapp.base.Presenter {
        void requestVoices(ArrayList<VoiceInfo> voiceInfos, VoiceInfo voiceInfo);
    }
}
