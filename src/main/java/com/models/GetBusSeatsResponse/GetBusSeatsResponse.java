/*
 * Models the reply to a seat layout request: status code, message, API name, a seatsFrom value, a
 * list of Datum entries each holding SeatData, discount details and a seat-level discount flag.
 * Unlike the schedule models it is not Parcelable. Two fields carry Gson @SerializedName
 * annotations that fix their JSON keys independently of the Java field names.
 */
package com.models.GetBusSeatsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetBusSeatsResponse
{
    private String code ;
    private String msg ;
    private List<Datum> data = null;
    private String apiName;
    private String seatsFrom;
    /**
     * The annotation value, spelled dicountDetail, sets the JSON key Gson uses, so the Java field
     * can be renamed without changing the key.
     */
    @SerializedName("dicountDetail")
    @Expose
    private DiscountDetail discountDetail;

    @SerializedName("apply_seat_level_discount")
    @Expose
    private String apply_seat_level_discount="";

    /**
     * Turns null or "" into "N" and stores that back in the field. For example, an unset flag
     * reads as "N", while "Y" or any other non-empty text comes back unchanged.
     */
    public String getApply_seat_level_discount() {
        if(this.apply_seat_level_discount == null || this.apply_seat_level_discount.equalsIgnoreCase(""))
            this.apply_seat_level_discount = "N";
        return apply_seat_level_discount;
    }

    public void setApply_seat_level_discount(String apply_seat_level_discount) {
        this.apply_seat_level_discount = apply_seat_level_discount;
    }

    public DiscountDetail getDiscountDetail() {
        return discountDetail;
    }

    public void setDiscountDetail(DiscountDetail discountDetail) {
        this.discountDetail = discountDetail;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public String getSeatsFrom() {
        return seatsFrom;
    }

    public void setSeatsFrom(String seatsFrom) {
        this.seatsFrom = seatsFrom;
    }

    public String getApiName() {
        return apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }
}
