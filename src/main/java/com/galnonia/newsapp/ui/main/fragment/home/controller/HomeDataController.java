/*
 * Declares home data loading through Kotlin function callbacks. loadHomeCards delivers two
 * booleans, the card list, a NodeBody and a RecTagBody on success. loadNodeContent reports a
 * single boolean for the given node id. Both report failure as an ApiException through a separate
 * callback.
 */
package com.galnonia.newsapp.ui.main.fragment.home.controller;

import cn.bratetia.http.exception.ApiException;

import com.galnonia.newsapp.body.CardBody;
import com.galnonia.newsapp.body.NodeBody;
import com.galnonia.newsapp.body.RecTagBody;

import java.util.ArrayList;

import kotlin.Unit;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;

public interface HomeDataController {
    void loadHomeCards(boolean forceUpdate,@NonNull Function5<? super Boolean, ? super Boolean, ? super ArrayList<CardBody>, ? super NodeBody,? super RecTagBody, Unit> success,
                       @NonNull Function1<? super ApiException, Unit> failure);
    void loadNodeContent(@NonNull String nodeId,
                         @NonNull Function1<? super Boolean, Unit> success,
                         @NonNull Function1<? super ApiException, Unit> failure);

}
