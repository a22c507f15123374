package com.alrino.eatmubaraklibrary;

import java.io.Serializable;

/**
 * The user the host passes to the widget: name, email and contact number, all required by
 * EatMubarakWidget.
 */
public class UserInfo implements Serializable {
    private String userName;
    private String userEmail;
    private String userContact;

    public UserInfo() {
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserContact() {
        return userContact;
    }

    public void setUserContact(String userContact) {
        this.userContact = userContact;
    }
}
