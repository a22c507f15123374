package com.alrino.eatmubaraklibrary.model.order;

/**
 * Reply of the order history call; data holds one page of orders. T is the type data is read as (JsonElement in ApiService2), handed on
 * to the parsers.
 */
public class OrderResponse<T> {
    private Response<T> response;

    public Response<T> getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return "ClassPojo [response = " + response + "]";
    }

    public static class Response<T> {
        private String status;

        private String msg;

        private T data;

        public String getStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }

        public T getData() {
            return data;
        }

        @Override
        public String toString() {
            return "ClassPojo [status = " + status + ", msg = " + msg + ", data = " + data + "]";
        }
    }
}
