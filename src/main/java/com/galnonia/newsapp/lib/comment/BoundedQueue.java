/*
 * Keeps at most a fixed number of items in insertion order, dropping the oldest when a new one
 * arrives at capacity. Reads go through snapshot, which returns a separate list to iterate, or
 * through index and end access. No method here is synchronized.
 */
package com.galnonia.newsapp.lib.comment;

import java.util.ArrayList;
import java.util.LinkedList;

class BoundedQueue<E> {

    private int capacity;
    private final LinkedList<E> items = new LinkedList<E>();

    public BoundedQueue(int capacity) {
        this.capacity = capacity;
    }

    /**
     * Copies the current items, oldest first, into a new list so a caller can loop over it while
     * the queue changes.
     */
    public ArrayList<E> snapshot() {
        ArrayList<E> copy = new ArrayList<>();
        copy.addAll(items);
        return copy;
    }

    public void add(E newItem) {
        // At capacity, the head (the oldest item) is removed first, so with capacity 5 adding a
        // sixth item keeps items 2 to 6. If setCapacity lowered the limit below the current size,
        // each add removes one item and adds one, so the size does not shrink.
        if (items.size() >= capacity) {
            items.poll();
        }
        items.offer(newItem);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            sb.append(items.get(i));
            sb.append(" ");
        }
        return sb.toString();
    }

    public E get(int i) {
        return items.get(i);
    }

    public E getFirst() {
        return items.getFirst();
    }

    public E getLast() {
        return items.getLast();
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public int size() {
        return items.size();
    }

}
