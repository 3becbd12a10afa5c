package com.galnonia.newsapp.ui.main.fragment.home.controller;

import cn.bratetia.http.exception.ApiException;

import com.galnonia.newsapp.body.HotWordsBody;
import com.galnonia.newsapp.body.NodeBody;

import java.util.ArrayList;

import kotlin.Unit;

import nullness.NonNull2;

import kotlin.jvm.functions.Function1;

/**
 * Loads the node list and the hot-word list. Each load reports through its own success and failure
 * callbacks and returns nothing.
 */
public interface HotWordsNodeLoader {
    void loadNodes(@NonNull2 Function1<? super ArrayList<NodeBody>, Unit> success,
                   @NonNull2 Function1<? super ApiException, Unit> failure);

    void loadHotWords(@NonNull2 Function1<? super ArrayList<HotWordsBody>, Unit> success,
                      @NonNull2 Function1<? super ApiException, Unit> failure);
}
