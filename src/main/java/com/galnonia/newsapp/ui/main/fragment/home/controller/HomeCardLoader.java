/*
 * Declares a one-method loader for a page of home cards, reporting either success with two
 * booleans, the card list and a NodeBody, or failure with an ApiException.
 */
package com.galnonia.newsapp.ui.main.fragment.home.controller;

import cn.bratetia.http.exception.ApiException;

import com.galnonia.newsapp.body.CardBody;
import com.galnonia.newsapp.body.NodeBody;

import java.util.ArrayList;

import kotlin.Unit;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public interface HomeCardLoader {
    void loadCardsPage(boolean forceUpdate,@NonNull Function4<? super Boolean, ? super Boolean, ? super ArrayList<CardBody>, ? super NodeBody, Unit> success,
                       @NonNull Function1<? super ApiException, Unit> failure);
}
