/*
 * Immutable value event holding one touchSlop flag. copy builds a new event instead of changing
 * this one. equals and hashCode compare only that flag, so two events with the same flag count as
 * equal.
 */
package com.galnonia.newsapp.event;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TouchSlopEvent {

  private final boolean touchSlop;

  public TouchSlopEvent(boolean touchSlop) {
    this.touchSlop = touchSlop;
  }

  public final boolean getTouchSlop() {
    return touchSlop;
  }

  @NotNull
  public final TouchSlopEvent copy(boolean touchSlop) {
    return new TouchSlopEvent(touchSlop);
  }

  /**
   * Copies the event; when bit 0 of mask is set the current touchSlop is kept instead of the
   * given one.
   */
  public static TouchSlopEvent copy(TouchSlopEvent event, boolean touchSlop, int mask,
      Object marker) {
    // Example: for an event holding true, copy(e, false, 1, null) keeps true, while mask 0 gives
    // false.
    return event.copy((mask & 1) != 0 ? event.touchSlop : touchSlop);
  }

  @Override
  @NotNull
  public String toString() {
    return "TouchSlopEvent(touchSlop=" + touchSlop + ")";
  }

  @Override
  public boolean equals(@Nullable Object other) {
    // The same instance is equal at once; otherwise only another TouchSlopEvent with the same flag
    // matches, and null fails the instanceof test.
    if (this != other) {
      if (other instanceof TouchSlopEvent) {
        TouchSlopEvent event = (TouchSlopEvent) other;
        if (this.touchSlop == event.touchSlop) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    // true hashes to 1 and false to 0; the second step leaves either value unchanged, matching
    // equals.
    int hash = this.touchSlop ? 1 : 0;
    return hash != 0 ? 1 : hash;
  }

  /**
   * Returns the same flag as getTouchSlop, so the value can be read positionally.
   */
  public final boolean component1() {
    return this.touchSlop;
  }
}
