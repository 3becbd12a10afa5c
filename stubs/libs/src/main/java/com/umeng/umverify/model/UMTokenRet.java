// Stand-in for Umeng verify (com.umeng.umsdk:verify), which the registry doesn't serve: the JSON result of a token request.
package com.umeng.umverify.model;

public class UMTokenRet {
    private String code;
    private String msg;
    private String token;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}
