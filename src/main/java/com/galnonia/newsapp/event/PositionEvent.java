/*
 * Event holding an int list position, set at construction.
 */
package com.galnonia.newsapp.event;

public class PositionEvent {
    public int position;

    public PositionEvent(int position) {
        this.position = position;
    }
}
