/*
 * Request body with four setters and no getters, so its values leave the object only through
 * toString or through code that reads the fields directly.
 */
package com.alrino.eatmubaraklibrary.model.login;

/**
 * Body of the sign-in call: the widget's user and the platform name.
 */
public class SignInRequest {
    private String email;

    private String number;

    private String name;

    /**
     * Any field whose setter is never called stays null.
     */
    private String social_platform;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSocial_platform(String social_platform) {
        this.social_platform = social_platform;
    }

    @Override
    public String toString() {
        return "ClassPojo [email = " + email + ", number = " + number + ", name = " + name + ", social_platform = " + social_platform + "]";
    }
}
