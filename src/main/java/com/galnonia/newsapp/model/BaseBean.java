package com.galnonia.newsapp.model;

/**
 * The envelope of the old line's answers: code ("200" = success) and msg; subclasses add data.
 */
public class BaseBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
