/*
 * Groups one NodeObject with a list of child NodeObjects; the public fields and the accessors read
 * and write the same state.
 */
package com.galnonia.newsapp.bean;

import java.util.ArrayList;

public class SpecialObjectData {
    //节点对象
    public NodeObject nodeInfo;
    //栏目列表
    public ArrayList<NodeObject> childList;

    public ArrayList<NodeObject> getChildList() {
        return childList;
    }

    public NodeObject getNodeInfo() {
        return nodeInfo;
    }

    /**
     * Stores the given list reference without copying it.
     */
    public void setChildList(ArrayList<NodeObject> childList) {
        this.childList = childList;
    }

    public void setNodeInfo(NodeObject nodeInfo) {
        this.nodeInfo = nodeInfo;
    }
}
