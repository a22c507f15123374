package com.models.postUserCommentResponse;

/**
 * Reply of postUserComment: the message to show and the saved comment under data.
 */
public class PostUserCommentResponse {

    private String msg;
    private Data data;

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }
}
