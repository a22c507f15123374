/*
 * Reply of placing an order, nested as a response with status and msg and a Data object that
 * carries orderId.
 */
package com.alrino.eatmubaraklibrary.model.order;

/**
 * Reply of the place-order call; data holds the new order's id.
 */
public class PlaceOrderResponse {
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

        /**
         * Null when the reply has no data, so check getData() before calling getOrderId().
         */
        private Data data;

        public String getStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }

        public Data getData() {
            return data;
        }

        @Override
        public String toString() {
            return "ClassPojo [status = " + status + ", msg = " + msg + ", data = " + data + "]";
        }
    }

    public static class Data {
        /**
         * Kept as text, so any numeric use needs parsing by the caller; it stays null if the reply
         * omits it.
         */
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        @Override
        public String toString() {
            return "ClassPojo [orderId = " + orderId + "]";
        }
    }
}
