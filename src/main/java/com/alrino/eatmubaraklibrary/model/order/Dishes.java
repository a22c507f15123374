/*
 * Holds one dish as listed for ordering: descriptive text, several price strings, an order count
 * and the list of DishOptions groups, which in turn hold DishSubOptions. Getters return stored
 * values directly and setters replace them without checks. As a result, baseprice, price,
 * discountPrice and taxPrice can be set independently, and nothing here keeps them consistent or
 * parses them.
 */
package com.alrino.eatmubaraklibrary.model.order;

import java.util.ArrayList;

public class Dishes {
    private String baseprice;

    private String desc;

    private String id;

    /**
     * Kept as a String rather than a boolean; nothing in this class reads its value.
     */
    private String isdeal;

    private String name;

    private String price;

    private String special_delivery_type;

    private String totalOrders;

    /**
     * The list is stored and returned by reference, so a caller that edits the list from
     * getDishOptions edits this dish's options too.
     */
    private ArrayList<DishOptions> dishOptions;

    private String discountPrice;
    private String taxPrice;


    public String getBaseprice() {
        return baseprice;
    }

    public String getDesc() {
        return desc;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public ArrayList<DishOptions> getDishOptions() {
        return dishOptions;
    }

    public String getId() {
        return id;
    }

    public String getIsdeal() {
        return isdeal;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getSpecial_delivery_type() {
        return special_delivery_type;
    }

    public String getTaxPrice() {
        return taxPrice;
    }

    public String getTotalOrders() {
        return totalOrders;
    }

    public void setBaseprice(String baseprice) {
        this.baseprice = baseprice;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setDishOptions(ArrayList<DishOptions> dishOptions) {
        this.dishOptions = dishOptions;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsdeal(String isdeal) {
        this.isdeal = isdeal;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSpecial_delivery_type(String special_delivery_type) {
        this.special_delivery_type = special_delivery_type;
    }

    public void setTaxPrice(String taxPrice) {
        this.taxPrice = taxPrice;
    }

    public void setTotalOrders(String totalOrders) {
        this.totalOrders = totalOrders;
    }

    /**
     * Leaves out desc, special_delivery_type and taxPrice; dishOptions expands through each
     * DishOptions toString, which itself omits some of its fields.
     */
    @Override
    public String toString() {
        return "ClassPojo [id = " + id + ", price = " + price + ", isdeal = " + isdeal + ", baseprice = " + baseprice + ", name = " + name + ", totalOrders = " + totalOrders + ", dishOptions = " + dishOptions + ", discountPrice = " + discountPrice + "]";
    }
}
