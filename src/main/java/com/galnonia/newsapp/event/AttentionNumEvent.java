/*
 * Event holding an attention number as a string, set at construction.
 */
package com.galnonia.newsapp.event;

public class AttentionNumEvent {

    public String attentionNum;

    public AttentionNumEvent(String attentionNum) {
        this.attentionNum = attentionNum;
    }
}
