package com.models;

/**
 * One lucky-draw entry: a contact's mobile number and name.
 */
public class LuckyDrawNumberModel {

    private String mobileNo;
    private String userName;

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
