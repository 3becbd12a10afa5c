package com.galnonia.newsapp.ui.main.fragment.home.controller;

import cn.bratetia.http.exception.ApiException;

import com.galnonia.newsapp.body.CardBody;
import com.galnonia.newsapp.body.NodeBody;
import com.galnonia.newsapp.body.RecTagBody;

import java.util.ArrayList;

import kotlin.Unit;

import androidx.annotation.NonNull;

import functions.BlockFunction;
import functions.FiveArgFunction;

/**
 * Loads home cards and a node's content. Results come only through the success and failure
 * callbacks, never as return values.
 */
public interface HomeDataController {
    /**
     * Success gets two Booleans, the card list, a NodeBody and a RecTagBody. Failure gets the
     * ApiException.
     */
    void loadHomeCards(boolean forceUpdate,@NonNull FiveArgFunction<? super Boolean, ? super Boolean, ? super ArrayList<CardBody>, ? super NodeBody,? super RecTagBody, Unit> success,
                       @NonNull BlockFunction<? super ApiException, Unit> failure);
    /**
     * Success for the given node id gets a single Boolean.
     */
    void loadNodeContent(@NonNull String nodeId,
                         @NonNull BlockFunction<? super Boolean, Unit> success,
                         @NonNull BlockFunction<? super ApiException, Unit> failure);

}
