/*
 * Holds one choice inside a DishOptions group: an id, a name, a linked sub-option reference and
 * three price strings, each read or replaced by a plain getter and setter. Prices stay as text,
 * and nothing here parses them or enforces any relation between them.
 */
package com.alrino.eatmubaraklibrary.model.order;

public class DishSubOptions {
    private String discount_price;

    private String id;

    private String linked_suboption;

    private String name;

    private String price;
    private String taxPrice;


    public String getDiscount_price() {
        return discount_price;
    }

    public String getId() {
        return id;
    }

    public String getLinked_suboption() {
        return linked_suboption;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getTaxPrice() {
        return taxPrice;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLinked_suboption(String linked_suboption) {
        this.linked_suboption = linked_suboption;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTaxPrice(String taxPrice) {
        this.taxPrice = taxPrice;
    }

    /**
     * Prints only id, price and name, so discount_price, taxPrice and linked_suboption never
     * appear in output built from this string.
     */
    @Override
    public String toString() {
        return "ClassPojo [id = " + id + ", price = " + price + ", name = " + name + "]";
    }
}
