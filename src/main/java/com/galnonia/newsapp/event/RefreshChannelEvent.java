package com.galnonia.newsapp.event;

/**
 * The channel list was edited; the home tabs reload and select nodeId.
 */
public class RefreshChannelEvent {
    public long nodeId;

    public RefreshChannelEvent(long nodeId) {
        this.nodeId = nodeId;
    }
}
