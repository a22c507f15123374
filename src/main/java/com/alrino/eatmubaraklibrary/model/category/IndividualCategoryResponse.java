package com.alrino.eatmubaraklibrary.model.category;

/**
 * Reply of the restaurant list, search and branch detail calls; data holds the restaurants. T is the type data is read as (JsonElement in ApiService2), handed on
 * to the parsers.
 */
public class IndividualCategoryResponse<T> {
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
