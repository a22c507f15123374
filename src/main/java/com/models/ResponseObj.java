package com.models;

/**
 * A reply read only for its code ("11" on success) and message.
 */
public class ResponseObj {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
