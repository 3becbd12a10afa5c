/*
 * Base for events that carry a Consumer so the receiver can pass a result back.
 */
package com.galnonia.newsapp.event;

import io.reactivex.functions.Consumer;

public class CallbackEvent<T> {
    public Consumer<T> callback;
}
