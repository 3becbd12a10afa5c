package com.bratetia.player.source;

import java.util.ArrayDeque;

/**
 * Live comments waiting to be drawn. When it is full the oldest text makes room for the new one.
 */
public class DanmakuQueue {
    private final int capacity;
    private final ArrayDeque<String> texts = new ArrayDeque<>();

    public DanmakuQueue(int capacity) {
        this.capacity = capacity;
    }

    public synchronized void add(String text) {
        if (texts.size() >= capacity) {
            texts.poll();
        }
        texts.add(text);
    }

    /**
     * The next comment, or null when none waits.
     */
    public synchronized DanmakuItem get() {
        String text = texts.poll();
        if (text == null) {
            return null;
        }
        DanmakuItem item = new DanmakuItem(this);
        item.text = text;
        return item;
    }

    public synchronized void clear() {
        texts.clear();
    }
}
