// Replaces the common library com.hfd.common, which can't be had here.
package com.hfd.common.model;

/**
 * The server's plain answer: a code (200 means success) and a message.
 */
public class PublicData {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
