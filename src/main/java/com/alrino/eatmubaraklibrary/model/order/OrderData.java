/*
 * Carries one placed order as a tree of Serializable objects: top-level text fields for timing,
 * delivery, payment, promotion, dispute state and money amounts, plus a RestaurantBranch, a User,
 * a UserAddress and lists of OrderDetails and Orderlogs. The three nested classes are static, so
 * each can be built and serialized on its own without an enclosing OrderData. Every field is a
 * String, a nested object or a list; it is filled only through its setter and returned as stored
 * by its getter, with no validation. Writing an OrderData with Java serialization walks every
 * non-null field, including the list elements.
 */
package com.alrino.eatmubaraklibrary.model.order;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Neither this class nor its nested classes declare serialVersionUID, so the JVM derives one from
 * each class's shape. Adding, removing or retyping a field changes it, and instances serialized
 * before the change then fail to deserialize with InvalidClassException.
 */
public class OrderData implements Serializable {
    private String deliveryEta;

    private String deliveryType;

    private String deliverycharges;

    /**
     * The three dispute fields are set separately, so any one of them may be null while the others
     * hold values.
     */
    private String dispute_datetime;

    private String dispute_status;

    private String dispute_text;

    private String id;

    private String instruction;

    /**
     * Held as text, not a boolean; no code here interprets it.
     */
    private String isActionByUser;

    private String orderType;

    /**
     * Times such as ordertime, deliveryEta and preOrderDeliveryTime stay as strings, so their
     * format and time zone are whatever the setter received.
     */
    private String ordertime;

    private String paymentType;

    private String paymentVerificationStatus;

    private String preOrderDeliveryTime;

    /**
     * promoCode and promoDiscount are set separately; a code with no discount, or a discount with
     * no code, is not rejected here.
     */
    private String promoCode;

    private String promoDiscount;

    private String reason;

    /**
     * status, dispute_status and paymentVerificationStatus are three unrelated strings; changing
     * one never updates another.
     */
    private String status;

    /**
     * deliverycharges, subtotal, tax, promoDiscount and totalprice are independent strings.
     * totalprice is not computed from the others here, so changing one amount leaves the rest as
     * they were.
     */
    private String subtotal;

    private String tax;

    private String totalprice;

    private String uniqueCode;

    /**
     * userAddressText is separate from the userAddress object, so the two can differ; neither
     * setter updates the other.
     */
    private String userAddressText;

    /**
     * A single RestaurantBranch object, shared by reference with whoever passed it to
     * setRestaurantBranch.
     */
    private RestaurantBranch restaurantBranch;

    /**
     * Serializing this order also serializes every OrderDetails and Orderlogs element. Those types
     * must therefore implement Serializable, or writeObject throws NotSerializableException when a
     * list is non-empty.
     */
    private ArrayList<OrderDetails> orderDetails;

    private ArrayList<Orderlogs> orderlogs;

    /**
     * user and userAddress are separate objects; the address is not reached through the user, so
     * both must be set to have both.
     */
    private User user;

    private UserAddress userAddress;

    public String getDeliveryEta() {
        return deliveryEta;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public String getDeliverycharges() {
        return deliverycharges;
    }

    public String getDispute_datetime() {
        return dispute_datetime;
    }

    public String getDispute_status() {
        return dispute_status;
    }

    public String getDispute_text() {
        return dispute_text;
    }

    public String getId() {
        return id;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getIsActionByUser() {
        return isActionByUser;
    }

    /**
     * Returns the stored list, not a copy, so edits made through it change this order.
     */
    public ArrayList<OrderDetails> getOrderDetails() {
        return orderDetails;
    }

    public String getOrderType() {
        return orderType;
    }

    public ArrayList<Orderlogs> getOrderlogs() {
        return orderlogs;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getPaymentVerificationStatus() {
        return paymentVerificationStatus;
    }

    public String getPreOrderDeliveryTime() {
        return preOrderDeliveryTime;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public String getPromoDiscount() {
        return promoDiscount;
    }

    public String getReason() {
        return reason;
    }

    public RestaurantBranch getRestaurantBranch() {
        return restaurantBranch;
    }

    public String getStatus() {
        return status;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public String getTax() {
        return tax;
    }

    public String getTotalprice() {
        return totalprice;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public User getUser() {
        return user;
    }

    public UserAddress getUserAddress() {
        return userAddress;
    }

    public String getUserAddressText() {
        return userAddressText;
    }

    public void setDeliveryEta(String deliveryEta) {
        this.deliveryEta = deliveryEta;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setDeliverycharges(String deliverycharges) {
        this.deliverycharges = deliverycharges;
    }

    public void setDispute_datetime(String dispute_datetime) {
        this.dispute_datetime = dispute_datetime;
    }

    public void setDispute_status(String dispute_status) {
        this.dispute_status = dispute_status;
    }

    public void setDispute_text(String dispute_text) {
        this.dispute_text = dispute_text;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public void setIsActionByUser(String isActionByUser) {
        this.isActionByUser = isActionByUser;
    }

    /**
     * Stores the caller's list as is, so later changes to that list are visible through
     * getOrderDetails.
     */
    public void setOrderDetails(ArrayList<OrderDetails> orderDetails) {
        this.orderDetails = orderDetails;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * Same reference handling as setOrderDetails; a null list stays null, and getOrderlogs then
     * returns null.
     */
    public void setOrderlogs(ArrayList<Orderlogs> orderlogs) {
        this.orderlogs = orderlogs;
    }

    public void setOrdertime(String ordertime) {
        this.ordertime = ordertime;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setPaymentVerificationStatus(String paymentVerificationStatus) {
        this.paymentVerificationStatus = paymentVerificationStatus;
    }

    public void setPreOrderDeliveryTime(String preOrderDeliveryTime) {
        this.preOrderDeliveryTime = preOrderDeliveryTime;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setPromoDiscount(String promoDiscount) {
        this.promoDiscount = promoDiscount;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRestaurantBranch(RestaurantBranch restaurantBranch) {
        this.restaurantBranch = restaurantBranch;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setTotalprice(String totalprice) {
        this.totalprice = totalprice;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserAddress(UserAddress userAddress) {
        this.userAddress = userAddress;
    }

    public void setUserAddressText(String userAddressText) {
        this.userAddressText = userAddressText;
    }

    /**
     * Prints seventeen of the twenty-eight fields. It leaves out deliveryType, the dispute,
     * payment, promotion and preorder fields, isActionByUser and the userAddress object. user
     * expands through User.toString, so a logged order string contains the customer's email and
     * phone.
     */
    @Override
    public String toString() {
        return "ClassPojo [orderDetails = " + orderDetails + ", orderType = " + orderType + ", status = " + status + ", reason = " + reason + ", totalprice = " + totalprice + ", restaurantBranch = " + restaurantBranch + ", ordertime = " + ordertime + ", userAddressText = " + userAddressText + ", subtotal = " + subtotal + ", orderlogs = " + orderlogs + ", id = " + id + ", tax = " + tax + ", deliveryEta = " + deliveryEta + ", deliverycharges = " + deliverycharges + ", instruction = " + instruction + ", user = " + user + ", uniqueCode = " + uniqueCode + "]";
    }

    /**
     * An address held as text: house number, street, names paired with ids for area, city, state
     * and country, coordinates and a full addressText. Names and ids are set separately, so
     * nothing keeps them matched.
     */
    public static class UserAddress implements Serializable {
        private String addressText;

        private String area;

        private String areaId;

        private String city;

        private String cityId;

        private String country;

        private String countryId;

        private String houseNum;

        private String id;

        /**
         * lat and long_ are strings; nothing here parses them or checks their ranges.
         */
        private String lat;

        private String long_;

        private String state;

        private String stateId;

        private String street;

        public String getAddressText() {
            return addressText;
        }

        public String getArea() {
            return area;
        }

        public String getAreaId() {
            return areaId;
        }

        public String getCity() {
            return city;
        }

        public String getCityId() {
            return cityId;
        }

        public String getCountry() {
            return country;
        }

        public String getCountryId() {
            return countryId;
        }

        public String getHouseNum() {
            return houseNum;
        }

        public String getId() {
            return id;
        }

        public String getLat() {
            return lat;
        }

        public String getLong_() {
            return long_;
        }

        public String getState() {
            return state;
        }

        public String getStateId() {
            return stateId;
        }

        public String getStreet() {
            return street;
        }

        public void setAddressText(String addressText) {
            this.addressText = addressText;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setCountryId(String countryId) {
            this.countryId = countryId;
        }

        public void setHouseNum(String houseNum) {
            this.houseNum = houseNum;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLong_(String long_) {
            this.long_ = long_;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setStateId(String stateId) {
            this.stateId = stateId;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        /**
         * Prints every field except addressText, so the full text form of the address does not
         * appear in this output.
         */
        @Override
        public String toString() {
            return "ClassPojo [id = " + id + ", countryId = " + countryId + ", long_ = " + long_ + ", area = " + area + ", houseNum = " + houseNum + ", cityId = " + cityId + ", stateId = " + stateId + ", street = " + street + ", state = " + state + ", lat = " + lat + ", areaId = " + areaId + ", country = " + country + ", city = " + city + "]";
        }
    }

    /**
     * The branch attached to an order, as text: name, address parts, contacts, stage_type and two
     * logo URLs, each stored and returned as given.
     */
    public static class RestaurantBranch implements Serializable {
        private String area;

        private String branchContacts;

        private String city;

        private String country;

        private String houseNum;

        private String id;

        /**
         * logoUrl and thumbLogoUrl are independent; setting one does not fill the other.
         */
        private String logoUrl;
        private String thumbLogoUrl;

        private String name;

        private String stage_type;

        private String state;

        private String street;

        public String getArea() {
            return area;
        }

        public String getBranchContacts() {
            return branchContacts;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public String getHouseNum() {
            return houseNum;
        }

        public String getId() {
            return id;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getName() {
            return name;
        }

        public String getStage_type() {
            return stage_type;
        }

        public String getState() {
            return state;
        }

        public String getStreet() {
            return street;
        }

        public String getThumbLogoUrl() {
            return thumbLogoUrl;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setBranchContacts(String branchContacts) {
            this.branchContacts = branchContacts;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setHouseNum(String houseNum) {
            this.houseNum = houseNum;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStage_type(String stage_type) {
            this.stage_type = stage_type;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public void setThumbLogoUrl(String thumbLogoUrl) {
            this.thumbLogoUrl = thumbLogoUrl;
        }

        /**
         * Leaves out thumbLogoUrl and stage_type.
         */
        @Override
        public String toString() {
            return "ClassPojo [id = " + id + ", area = " + area + ", houseNum = " + houseNum + ", street = " + street + ", name = " + name + ", state = " + state + ", branchContacts = " + branchContacts + ", logoUrl = " + logoUrl + ", country = " + country + ", city = " + city + "]";
        }
    }

    /**
     * The profile of the user attached to an order, held as text: contact details, coordinates and
     * several counters, each stored and returned without parsing.
     */
    public static class User implements Serializable {

        private String photos;
        private String id;
        /**
         * reviews, beenPlaces, totalAchievements and ratings are strings, so any arithmetic on
         * them needs parsing by the caller.
         */
        private String reviews;
        private String phone;
        private String beenPlaces;
        private String email;
        private String totalAchievements;
        private String lng;
        private String ratings;
        private String lat;
        private String fullname;

        public String getBeenPlaces() {
            return beenPlaces;
        }

        public String getEmail() {
            return email;
        }

        public String getFullname() {
            return fullname;
        }

        public String getId() {
            return id;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhotos() {
            return photos;
        }

        public String getRatings() {
            return ratings;
        }

        public String getReviews() {
            return reviews;
        }

        public String getTotalAchievements() {
            return totalAchievements;
        }

        public void setBeenPlaces(String beenPlaces) {
            this.beenPlaces = beenPlaces;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPhotos(String photos) {
            this.photos = photos;
        }

        public void setRatings(String ratings) {
            this.ratings = ratings;
        }

        public void setReviews(String reviews) {
            this.reviews = reviews;
        }

        public void setTotalAchievements(String totalAchievements) {
            this.totalAchievements = totalAchievements;
        }

        /**
         * Prints all eleven fields, including email and phone, so anything that logs an OrderData
         * or User writes these values out.
         */
        @Override
        public String toString() {
            return "ClassPojo [photos = " + photos + ", id = " + id + ", reviews = " + reviews + ", phone = " + phone + ", beenPlaces = " + beenPlaces + ", email = " + email + ", totalAchievements = " + totalAchievements + ", lng = " + lng + ", ratings = " + ratings + ", lat = " + lat + ", fullname = " + fullname + "]";
        }
    }
}
