/*
 * Event wrapping one NodeObject, passed in at construction.
 */
package com.galnonia.newsapp.event;

import com.galnonia.newsapp.bean.NodeObject;

public class NodeEvent {
    public NodeEvent(NodeObject node) {
        this.node = node;
    }

    public NodeObject node;
}
