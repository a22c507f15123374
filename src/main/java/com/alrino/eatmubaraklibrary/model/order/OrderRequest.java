/*
 * Holds one order as a mutable bean with twenty-two fields, every one a String except the item
 * list, each with a plain getter and setter that store and return the value untouched. The nested
 * OrderDetailsUpload class carries one line item, and a request holds its items through the
 * ArrayList passed to setOrderDetailsUpload. No method checks, parses or links the money fields,
 * so subtotal, tax, taxAmount, deliverycharges, promo_discount and totalprice agree only if the
 * caller fills them consistently. Fields start as null and stay null until set.
 */
package com.alrino.eatmubaraklibrary.model.order;

import java.util.ArrayList;

/**
 * No constructor is declared, so the default no-argument one builds an instance with every field
 * null; it can be filled with setters in any order, as no setter reads or changes another field.
 */
public class OrderRequest
{
    private String status;

    /**
     * Kept as text rather than a number, so a value such as "12.50" passes through exactly as
     * written; any arithmetic on it needs parsing by the caller first.
     */
    private String totalprice;

    private String orderType;

    private String userAddressText;

    private String subtotal;

    /**
     * Line items for the order; null until setOrderDetailsUpload runs, and the list passed in is
     * stored by reference, so later changes made to that list by the caller show up here too.
     */
    private ArrayList<OrderDetailsUpload> orderDetailsUpload;

    private String ainstruction;

    private String tax;

    private String taxAmount;

    private String deliverycharges;

    private String deliveryEta;

    private String userId;

    private String userAddressId;

    private String restaurantBranchId;

    private String uniqueCode;

    private String payment_type;

    private String promo_code;

    private String promo_discount;

    private String restId;

    private String preorder_deliveryTime;

    private String order_source;

    private String delivery_type;

    public String getAinstruction ()
    {
        return ainstruction;
    }

    public String getDeliveryEta ()
    {
        return deliveryEta;
    }

    public String getDelivery_type ()
    {
        return delivery_type;
    }

    public String getDeliverycharges ()
    {
        return deliverycharges;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through the returned list
     * changes this request's items.
     */
    public ArrayList<OrderDetailsUpload> getOrderDetailsUpload ()
    {
        return orderDetailsUpload;
    }

    public String getOrderType ()
    {
        return orderType;
    }

    public String getOrder_source ()
    {
        return order_source;
    }

    public String getPayment_type ()
    {
        return payment_type;
    }

    public String getPreorder_deliveryTime ()
    {
        return preorder_deliveryTime;
    }

    public String getPromo_code ()
    {
        return promo_code;
    }

    public String getPromo_discount ()
    {
        return promo_discount;
    }

    public String getRestId ()
    {
        return restId;
    }

    public String getRestaurantBranchId ()
    {
        return restaurantBranchId;
    }

    public String getStatus ()
    {
        return status;
    }

    public String getSubtotal ()
    {
        return subtotal;
    }

    public String getTax ()
    {
        return tax;
    }

    public String getTaxAmount ()
    {
        return taxAmount;
    }

    public String getTotalprice ()
    {
        return totalprice;
    }

    public String getUniqueCode ()
    {
        return uniqueCode;
    }

    public String getUserAddressId ()
    {
        return userAddressId;
    }

    public String getUserAddressText ()
    {
        return userAddressText;
    }

    public String getUserId ()
    {
        return userId;
    }

    public void setAinstruction (String ainstruction)
    {
        this.ainstruction = ainstruction;
    }

    public void setDeliveryEta (String deliveryEta)
    {
        this.deliveryEta = deliveryEta;
    }

    public void setDelivery_type (String delivery_type)
    {
        this.delivery_type = delivery_type;
    }

    public void setDeliverycharges (String deliverycharges)
    {
        this.deliverycharges = deliverycharges;
    }

    public void setOrderDetailsUpload (ArrayList<OrderDetailsUpload> orderDetailsUpload)
    {
        this.orderDetailsUpload = orderDetailsUpload;
    }

    public void setOrderType (String orderType)
    {
        this.orderType = orderType;
    }

    public void setOrder_source (String order_source)
    {
        this.order_source = order_source;
    }

    public void setPayment_type (String payment_type)
    {
        this.payment_type = payment_type;
    }

    public void setPreorder_deliveryTime (String preorder_deliveryTime)
    {
        this.preorder_deliveryTime = preorder_deliveryTime;
    }

    public void setPromo_code (String promo_code)
    {
        this.promo_code = promo_code;
    }

    public void setPromo_discount (String promo_discount)
    {
        this.promo_discount = promo_discount;
    }

    public void setRestId (String restId)
    {
        this.restId = restId;
    }

    public void setRestaurantBranchId (String restaurantBranchId)
    {
        this.restaurantBranchId = restaurantBranchId;
    }

    public void setStatus (String status)
    {
        this.status = status;
    }

    public void setSubtotal (String subtotal)
    {
        this.subtotal = subtotal;
    }

    public void setTax (String tax)
    {
        this.tax = tax;
    }

    public void setTaxAmount (String taxAmount)
    {
        this.taxAmount = taxAmount;
    }

    public void setTotalprice (String totalprice)
    {
        this.totalprice = totalprice;
    }

    public void setUniqueCode (String uniqueCode)
    {
        this.uniqueCode = uniqueCode;
    }

    public void setUserAddressId (String userAddressId)
    {
        this.userAddressId = userAddressId;
    }

    public void setUserAddressText (String userAddressText)
    {
        this.userAddressText = userAddressText;
    }

    public void setUserId (String userId)
    {
        this.userId = userId;
    }

    @Override
    public String toString()
    {
        // Builds a debug string labelled "ClassPojo" rather than with the class name. It covers
        // fourteen fields including the item list, whose ArrayList text calls each item's own
        // toString; taxAmount, payment_type, promo_code, promo_discount, restId,
        // preorder_deliveryTime, order_source and delivery_type do not appear in it. Null fields
        // print as "null".
        return "ClassPojo [status = "+status+", totalprice = "+totalprice+", orderType = "+orderType+", userAddressText = "+userAddressText+", subtotal = "+subtotal+", orderDetailsUpload = "+orderDetailsUpload+", ainstruction = "+ainstruction+", tax = "+tax+", deliverycharges = "+deliverycharges+", deliveryEta = "+deliveryEta+", userId = "+userId+", userAddressId = "+userAddressId+", restaurantBranchId = "+restaurantBranchId+", uniqueCode = "+uniqueCode+"]";
    }

    /**
     * A single line item, declared static, so it can be created on its own with new
     * OrderRequest.OrderDetailsUpload() without an enclosing order. Price and quantity are Strings
     * with no check that they are numeric or that the price matches the quantity.
     */
    public static class OrderDetailsUpload
    {
        private String price;

        private String details;

        private String quantity;

        private String dishId;

        /**
         * One String for all chosen sub-options; how several ids are joined inside it is decided
         * by whoever fills it, not by this class.
         */
        private String selectedSubOptionsIds;

        public String getDetails ()
        {
            return details;
        }

        public String getDishId ()
        {
            return dishId;
        }

        public String getPrice ()
        {
            return price;
        }

        public String getQuantity ()
        {
            return quantity;
        }

        public String getSelectedSubOptionsIds ()
        {
            return selectedSubOptionsIds;
        }

        public void setDetails (String details)
        {
            this.details = details;
        }

        public void setDishId (String dishId)
        {
            this.dishId = dishId;
        }

        public void setPrice (String price)
        {
            this.price = price;
        }

        public void setQuantity (String quantity)
        {
            this.quantity = quantity;
        }

        public void setSelectedSubOptionsIds (String selectedSubOptionsIds)
        {
            this.selectedSubOptionsIds = selectedSubOptionsIds;
        }

        @Override
        public String toString()
        {
            // Leaves out selectedSubOptionsIds, so a printed order's item list does not show the
            // chosen sub-options.
            return "ClassPojo [price = "+price+", details = "+details+", quantity = "+quantity+", dishId = "+dishId+"]";
        }
    }
}
