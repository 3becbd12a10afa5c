/*
 * Keeps the latest items in insertion order and drops the oldest when an item is added at
 * capacity.
 */
package com.galnonia.newsapp.lib.click;

import java.util.ArrayList;
import java.util.LinkedList;

class BoundedQueue<E> {
    private final LinkedList<E> items = new LinkedList<>();
    private int capacity;

    public BoundedQueue(int capacity) {
        this.capacity = capacity;
    }

    public ArrayList<E> toList() {
        // The copy lets callers iterate without seeing later changes.
        ArrayList<E> list = new ArrayList<>();
        list.addAll(items);
        return list;
    }

    public void add(E item) {
        // Each add drops one item, so lowering the capacity does not trim the queue: 20 items with
        // capacity cut to 5 stay at 20.
        if (items.size() >= capacity) {
            items.poll();
        }
        items.offer(item);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            sb.append(items.get(i)).append(" ");
        }
        return sb.toString();
    }

    public E get(int position) {
        return items.get(position);
    }

    public E getFirst() {
        return items.getFirst();
    }

    public E getLast() {
        return items.getLast();
    }

    public int getCapacity() {
        return this.capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public int size() {
        return items.size();
    }
}
