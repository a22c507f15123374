/*
 * Plain holder for a user's name, mobile number, email, profile picture URL and requested user id;
 * its getters and setters copy values in and out unchanged.
 */
package com.models.getUserDetails;

public class Data {

    /**
     * The fields carry no serialization annotations, so any mapping done by field name uses these
     * snake_case names, not the camelCase accessor names.
     */
    private String name ;
    private String mobile_num ;
    private String email ;
    private String profile_pic_url ;
    private String requested_user_id ;

    public String getProfilePicUrl() {
        return profile_pic_url;
    }

    public String getMobile_num() {
        return mobile_num;
    }

    public void setMobile_num(String mobile_num) {
        this.mobile_num = mobile_num;
    }

    public void setProfilePicUrl(String profilePicUrl) {
        this.profile_pic_url = profilePicUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRequestedUserId() {
        return requested_user_id;
    }

    public void setRequestedUserId(String requestedUserId) {
        this.requested_user_id = requestedUserId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

}
