package com.models.getUserDetails;

import java.util.List;

/**
 * Reply of the user lookup: the users that match the number or email entered.
 */
public class UserDetails {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }
}
