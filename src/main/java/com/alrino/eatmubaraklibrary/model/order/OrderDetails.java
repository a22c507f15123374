package com.alrino.eatmubaraklibrary.model.order;

import java.io.Serializable;

/**
 * One line of a placed order, as the order was sent: details is the dish name, then "~" and the
 * chosen options, and price is the line total for the quantity. Serializable because OrderData
 * keeps a list of these.
 */
public class OrderDetails implements Serializable {
    private String id;

    private String dishId;

    private String quantity;

    private String price;

    private String details;

    public String getQuantity() {
        return quantity;
    }

    public String getPrice() {
        return price;
    }

    public String getDetails() {
        return details;
    }

    @Override
    public String toString() {
        return "ClassPojo [id = " + id + ", dishId = " + dishId + ", quantity = " + quantity + ", price = " + price + ", details = " + details + "]";
    }
}
