/*
 * Carries one Comment object together with a comment count, exposed through plain getters and
 * setters.
 */
package com.models.postUserCommentResponse;

import com.models.getComments.Comment;

public class Data {

    private Comment comment;
    /**
     * The count is a String, so callers must parse it before doing arithmetic.
     */
    private String noOfCommnents;

    public Comment getComment() {
        return comment;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public String getNoOfCommnents() {
        return noOfCommnents;
    }

    public void setNoOfCommnents(String noOfCommnents) {
        this.noOfCommnents = noOfCommnents;
    }
}
