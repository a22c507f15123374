/*
 * A status and a message wrapped in a response object. getResponse returns null until the field is
 * filled, so check it before calling getStatus or getMsg.
 */
package com.alrino.eatmubaraklibrary.model.address;

/**
 * Reply of the delete-address call.
 */
public class DeleteAddressResponse {
    private Response response;

    public Response getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return "ClassPojo [response = " + response + "]";
    }

    public static class Response {
        private String status;

        private String msg;

        public String getStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }

        @Override
        public String toString() {
            return "ClassPojo [status = " + status + ", msg = " + msg + "]";
        }
    }
}
