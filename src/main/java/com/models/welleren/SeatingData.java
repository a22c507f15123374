/*
 * Wraps a seating-plan response around a Data payload. Status fields hold the message, response
 * code, code and API name, alongside several display flags. The constructor gives each string
 * field except the food-and-beverages flag an empty or default value. Those fields therefore read
 * as non-null until a setter stores null, while that flag and the payload start as null.
 */
package com.models.welleren;

//	Class name	:- 	SeatingData and contains   	:-	Getter and setter methods of
//  fields of SeatingData class contains pojo class of json data of seating plan.

public class SeatingData {

    private String msg;
    private String apiRespCode;
    private String code;
    private String apiName;
    private Data data;
    /**
     * Both this initializer and the constructor give N here and 0 for the flip flag. Changing a
     * default means changing both places.
     */
    private String isSeatNoFromColumn = "N";
    private String isFlip = "0";
    /**
     * Has no initial value, so it stays null until set.
     */
    private String isFoodAndBeveragesAllowed;
    private String note_msg = "";
    private String seatsFrom="";

    public SeatingData() {
        apiName = "";
        code = "";
        isSeatNoFromColumn = "N";
        isFlip = "0";
        msg = "";
        apiRespCode = "";
        note_msg = "";
        seatsFrom="";
    }

    public String getNote_msg() {
        return note_msg;
    }

    public void setNote_msg(String note_msg) {
        this.note_msg = note_msg;
    }

    public String getIsFoodAndBeveragesAllowed() {
        return isFoodAndBeveragesAllowed;
    }

    public void setIsFoodAndBeveragesAllowed(String isFoodAndBeveragesAllowed) {
        this.isFoodAndBeveragesAllowed = isFoodAndBeveragesAllowed;
    }

    public String getIsFlip() {
        return isFlip;
    }

    public void setIsFlip(String isFlip) {
        this.isFlip = isFlip;
    }

    public String getApiName() {
        return apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public Data getData() {
        return data;
    }

    public String getSeatsFrom() {
        return seatsFrom;
    }

    public void setSeatsFrom(String seatsFrom) {
        this.seatsFrom = seatsFrom;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getApiRespCode() {
        return apiRespCode;
    }

    public void setApiRespCode(String apiRespCode) {
        this.apiRespCode = apiRespCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Data keeps its own seat-number flag with the same name. The two are separate values, and
     * neither setter changes the other.
     */
    public String getIsSeatNoFromColumn() {
        return isSeatNoFromColumn;
    }

    public void setIsSeatNoFromColumn(String isSeatNoFromColumn) {
        this.isSeatNoFromColumn = isSeatNoFromColumn;
    }

    @Override
    public String toString() {
        // Only the API name, payload, code, response code and message are printed. The flags, the
        // note and the seats-from value are left out.
        return "ClassPojo [apiName = " + apiName + ", data = " + data + ", code = " + code + ", apiRespCode = " + apiRespCode + ", msg = " + msg + "]";
    }
}
