/*
 * Fetches playable sources for a list of voice items and hands the result back to the service.
 * requestVoices sends the content ids from the chosen item onward, writes each returned URL into
 * the matching VoiceInfo, and then plays the chosen item or, on error, shows a toast and resets
 * the view. Each request is tagged with the list's hashCode string, and replies reach the service
 * only while isCurPlay still reports that list as the current one.
 */
package com.galnonia.newsapp.lib.audio.global.service;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.bratetia.android.toast.ToastUtil;
import cn.bratetia.http.exception.ApiException;
import cn.bratetia.http.mapping.SimpleMapping;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.BasePresenter;
import com.galnonia.newsapp.bean.VoiceInfo;
import com.galnonia.newsapp.bean.VoiceResult;
import com.galnonia.newsapp.lib.network.NetUtils;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.network.ApiErrorSubscriber;
import com.galnonia.newsapp.network.PaperService;
import com.galnonia.newsapp.util.StringUtils;

import app.cache.RxCacheHelper;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class AudioGlobalPresent extends BasePresenter<AudioGlobalContract.Service> implements AudioGlobalContract.Presenter {

    public AudioGlobalPresent(AudioGlobalContract.Service service) {
        super(service);
    }

    /**
     * Returns false once the reference no longer yields a service, so replies that arrive after
     * the service is gone change nothing.
     */
    boolean isCurPlay(String contIds) {
        AudioGlobalContract.Service service = mViewReference.get();

        return service != null && service.isCurPlay(contIds);
    }

    @Override
    public void requestVoices(ArrayList<VoiceInfo> voiceInfos, VoiceInfo voiceInfo) {
        List<Long> contIds = new ArrayList<>();
        // Only the chosen item and the items after it are requested: for a five-item list with the
        // chosen item at index 2, the ids of items 2, 3 and 4 are sent, each parsed to a long.
        int index = voiceInfos.indexOf(voiceInfo);

        for (int i = index; i < voiceInfos.size(); i++) {
            contIds.add(StringUtils.parseLongOrZero(voiceInfos.get(i).getContId()));
        }

        // The hash is taken now, before any reply, and it keys both the stored subscription in
        // mDisposableMap and the later isCurPlay checks; disposeDelay gets the same key before the
        // new subscription is stored under it.
        String listHash = String.valueOf(voiceInfos.hashCode());
        disposeDelay(listHash);

        HashMap<String, Object> params = new HashMap<>();
        params.put("contIds", contIds);

        ApiClient.getInstance().getGsonService(PaperService.class).getContentVoice(params)
                .compose(RxCacheHelper.ioToMainTransformer())
                .map(new SimpleMapping<>())
                .subscribe(new ApiErrorSubscriber<ArrayList<VoiceResult>>() {

                    @Override
                    public void doError(ApiException e) {
                        super.doError(e);

                        // Feedback is given only if the failed list is still current; which of the
                        // two messages appears depends on whether the network is connected, and
                        // the view is then returned to its normal state.
                        if (isCurPlay(listHash)) {
                            if (NetUtils.isNetConnected()) {
                                ToastUtil.show(R.string.Q8);
                            } else {
                                ToastUtil.show(R.string.E5);
                            }

                            viewCall(AudioGlobalContract.Service::fakeAudioViewOnNormal);
                        }
                    }

                    @Override
                    public void onPreExecute(@Nullable Disposable disposable) {
                        super.onPreExecute(disposable);

                        // A null disposable is not tracked; otherwise it is kept both under the
                        // list hash and in the composite disposable.
                        if (disposable != null) {
                            mDisposableMap.put(listHash, disposable);
                            mCompositeDisposable.add(disposable);
                        }
                    }

                    @Override
                    public void doNext(ArrayList<VoiceResult> voiceResults) {
                        // Sources are written into the caller's own VoiceInfo objects, matched by
                        // contId and stopping at the first match for each result; because the
                        // service passes its playlist itself, later items keep their src and
                        // preparePlay can play them without another request.
                        if (voiceResults != null) {
                            for (VoiceResult voiceResult : voiceResults) {
                                for (VoiceInfo voiceInfo : voiceInfos) {
                                    if (Objects.equals(voiceResult.getContId(), voiceInfo.getContId())) {
                                        voiceInfo.setSrc(voiceResult.getVoiceUrl());
                                        break;
                                    }
                                }
                            }
                        }

                        // Plays only if this list is still current and the chosen item actually
                        // received a source; if its id was missing from the reply, nothing happens
                        // here.
                        if (isCurPlay(listHash) && !TextUtils.isEmpty(voiceInfo.getSrc())) {
                            viewCall(service -> service.play(voiceInfo));
                        }
                    }
                });
    }
}
