/*
 * Status and message of the reject call inside a response wrapper, read through getters only; a
 * missing response leaves getResponse returning null, so check it first.
 */
package com.alrino.eatmubaraklibrary.model.order;

/**
 * Reply of the reject-order call sent when a payment fails.
 */
public class RejectOrderResponse {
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
