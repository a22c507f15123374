package com.models.GetPaymentMethods;

/**
 * One way to add balance: its type ("MobiCash", "cash", "keenu", "bank", "easypay"), the name to
 * show, and isActive "Y" when it is offered.
 */
public class GetPaymentObject {

    private String type;
    private String name;
    private String isActive;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getIsActive() {
        return isActive;
    }
}
