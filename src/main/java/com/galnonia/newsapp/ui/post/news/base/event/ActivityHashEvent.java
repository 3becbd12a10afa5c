/*
 * Carries the hash code of an activity as the payload of an event object.
 */
package com.galnonia.newsapp.ui.post.news.base.event;

public class ActivityHashEvent {

    int activityHashcode;

    public ActivityHashEvent(int activityHashcode) {
        this.activityHashcode = activityHashcode;
    }

    public int getActivityHashcode() {
        return activityHashcode;
    }
}
