/*
 * Declares two callback-based loads, one for a list of NodeBody items and one for a list of
 * HotWordsBody items, each pairing a success function with an ApiException failure function.
 */
package com.galnonia.newsapp.ui.main.fragment.home.controller;

import cn.bratetia.http.exception.ApiException;

import com.galnonia.newsapp.body.HotWordsBody;
import com.galnonia.newsapp.body.NodeBody;

import java.util.ArrayList;

import kotlin.Unit;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function1;

public interface HotWordsNodeLoader {
    void loadNodes(@NonNull Function1<? super ArrayList<NodeBody>, Unit> success,
                   @NonNull Function1<? super ApiException, Unit> failure);

    void loadHotWords(@NonNull Function1<? super ArrayList<HotWordsBody>, Unit> success,
                      @NonNull Function1<? super ApiException, Unit> failure);
}
