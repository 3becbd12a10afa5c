/*
 * Carries app update information: a version code and name, a forced-update version code, a
 * download URL and a message, all stored as strings with no checks.
 */
package com.galnonia.newsapp.model.startupmodel;

public class UpdateBean {

    private String verCode;
    private String verName;
    /**
     * Version codes are strings, so comparing them needs parsing first; as text, "10" sorts before
     * "9".
     */
    private String forceUpdateVerCode;
    private String versionUrl;
    private String updateMessage;

    public String getVerCode() {
        return verCode;
    }

    public void setVerCode(String verCode) {
        this.verCode = verCode;
    }

    public String getVerName() {
        return verName;
    }

    public void setVerName(String verName) {
        this.verName = verName;
    }

    public String getForceUpdateVerCode() {
        return forceUpdateVerCode;
    }

    public void setForceUpdateVerCode(String forceUpdateVerCode) {
        this.forceUpdateVerCode = forceUpdateVerCode;
    }

    public String getVersionUrl() {
        return versionUrl;
    }

    public void setVersionUrl(String versionUrl) {
        this.versionUrl = versionUrl;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    public void setUpdateMessage(String updateMessage) {
        this.updateMessage = updateMessage;
    }
}
