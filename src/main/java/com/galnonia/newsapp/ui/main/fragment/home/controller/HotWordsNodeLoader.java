package com.galnonia.newsapp.ui.main.fragment.home.controller;

import cn.bratetia.http.exception.ApiException;

import com.galnonia.newsapp.body.HotWordsBody;
import com.galnonia.newsapp.body.NodeBody;

import java.util.ArrayList;

import kotlin.Unit;

import androidx.annotation.NonNull;

import functions.BlockFunction;

/**
 * Loads the node list and the hot-word list. Each load reports through its own success and failure
 * callbacks and returns nothing.
 */
public interface HotWordsNodeLoader {
    void loadNodes(@NonNull BlockFunction<? super ArrayList<NodeBody>, Unit> success,
                   @NonNull BlockFunction<? super ApiException, Unit> failure);

    void loadHotWords(@NonNull BlockFunction<? super ArrayList<HotWordsBody>, Unit> success,
                      @NonNull BlockFunction<? super ApiException, Unit> failure);
}
