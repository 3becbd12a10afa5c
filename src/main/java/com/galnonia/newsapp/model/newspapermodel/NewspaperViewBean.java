/*
 * Holds one entry's display and sharing data: a cover, a node identifier with its name, title and
 * order, and a share URL, all as plain strings that are stored and returned unchanged.
 */
package com.galnonia.newsapp.model.newspapermodel;

public class NewspaperViewBean {

    private String cover;
    private String node;
    private String nodeName;
    private String shareUrl;
    private String nodeTitle;
    /**
     * The order is kept as text, so sorting by it as strings would put "10" before "9" unless it
     * is parsed first.
     */
    private String nodeOrder;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getNode() {
        return node;
    }

    public void setNode(String node) {
        this.node = node;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getNodeOrder() {
        return nodeOrder;
    }

    public void setNodeOrder(String nodeOrder) {
        this.nodeOrder = nodeOrder;
    }

    public String getNodeTitle() {
        return nodeTitle;
    }

    public void setNodeTitle(String nodeTitle) {
        this.nodeTitle = nodeTitle;
    }
}
