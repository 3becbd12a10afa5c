/*
 * Counter where isComplete is true only at exactly two increments; a third makes it false again.
 */
package com.galnonia.newsapp.event;

public class TapCounter {
    private int count;

    public boolean isComplete() {
        return count == 2;
    }

    public void increment() {
        count++;
    }
}
