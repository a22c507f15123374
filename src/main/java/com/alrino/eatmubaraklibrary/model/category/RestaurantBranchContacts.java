package com.alrino.eatmubaraklibrary.model.category;

import java.io.Serializable;

/**
 * A contact number of a branch; Serializable because RestaurantBranches keeps a list of these.
 */
public class RestaurantBranchContacts implements Serializable {
    private String contact;

    public void setContact(String contact) {
        this.contact = contact;
    }

    @Override
    public String toString() {
        return "ClassPojo [contact = " + contact + "]";
    }
}
