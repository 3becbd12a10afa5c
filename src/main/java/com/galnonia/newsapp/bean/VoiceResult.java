/*
 * A plain holder pairing a content id with a voice URL. It has only getters and setters, with no
 * Parcel support and no equality logic.
 */
package com.galnonia.newsapp.bean;

public class VoiceResult {
    String contId;
    String voiceUrl;

    public VoiceResult() {
    }

    public String getContId() {
        return contId;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setContId(String contId) {
        this.contId = contId;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }
}
