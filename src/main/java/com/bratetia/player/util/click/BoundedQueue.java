/*
 * Keeps only the most recent values up to a capacity, dropping the oldest from the head when a new
 * one would overflow it. snapshot hands callers a separate list, so they can iterate while the
 * queue keeps changing.
 */
package com.bratetia.player.util.click;

import java.util.ArrayList;
import java.util.LinkedList;

class BoundedQueue<E> {
    private int capacity;
    private LinkedList<E> items = new LinkedList<>();

    public BoundedQueue(int capacity) {
        this.capacity = capacity;
    }

    public ArrayList<E> snapshot() {
        ArrayList<E> copy = new ArrayList<>();
        copy.addAll(items);
        return copy;
    }

    /**
     * With capacity 3 holding a b c, adding d drops a and leaves b c d. Lowering the capacity
     * removes nothing at once; each later add drops at most one head element.
     */
    public void addItem(E value) {
        if (items.size() >= capacity) {
            items.poll(); // 移除开头元素
        }
        items.offer(value); // 将新元素添加到末尾
    }

    @Override
    public String toString() {
        StringBuilder temp = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            temp.append(items.get(i)).append(" ");
        }
        return temp.toString();
    }

    public E get(int i) {
        return items.get(i);
    }

    public E first() {
        return items.getFirst();
    }

    public E last() {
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
