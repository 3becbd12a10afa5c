/*
 * Forwards the ON_DESTROY lifecycle event to the wrapped BaseController's onDestroy, and calls
 * flagged onAny return at once. When a MethodCallsLogger is supplied, onDestroy runs only if the
 * logger approves the call, which keeps a repeated ON_DESTROY from invoking it twice.
 */
package com.galnonia.newsapp.base;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BaseController_LifecycleAdapter implements GeneratedAdapter {

  final BaseController controller;

  BaseController_LifecycleAdapter(BaseController receiver) {
    this.controller = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Event.ON_DESTROY) {
      if (!hasLogger || logger.approveCall("onDestroy", 1)) {
        controller.onDestroy();
      }
    }
  }
}
