package com.models.PostSendOTPHBLResponse;

/**
 * Reply of sendOtpHbl: code "11" when the OTP was sent, the message, and the order and bank
 * reference to send with the verification.
 */
public class SendOTPHblResponse {

    private String code;
    private String msg;
    private Data data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }
}
