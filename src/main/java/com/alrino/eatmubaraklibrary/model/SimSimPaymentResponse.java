/*
 * Reply of a payment call with a flat code and msg, plus a nested Data that holds only the
 * transaction code; every field is read-only through getters.
 */
package com.alrino.eatmubaraklibrary.model;

/**
 * Reply of the Sim Sim payment call: code, msg and the transaction in data.
 */
public class SimSimPaymentResponse {
    private String code;

    /**
     * Stays null if the reply has no data, so check getData() before calling getTransactionCode().
     */
    private Data data;

    private String msg;

    public String getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "ClassPojo [code = " + code + ", msg = " + msg + ", data = " + data + "]";
    }

    public static class Data {
        private String transactionCode;

        public String getTransactionCode() {
            return transactionCode;
        }

        @Override
        public String toString() {
            return "ClassPojo [transactionCode = " + transactionCode + "]";
        }
    }
}
