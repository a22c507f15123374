/*
 * Holds a flat block of settings and display strings: bank account details, hint texts, order
 * limits, cinema hours, and version and update flags. Gson reads it from JSON, and ORMLite stores
 * it as a table row. Each persisted field has both a JSON name and a not-null column, and ORMLite
 * moves the values through the getters and setters rather than the fields. The key auto_id comes
 * from the caller. isCompanyObjectUpdated travels only in JSON and never reaches the table.
 */
package com.models.getMovies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;

/**
 * BaseDaoEnabled gives each instance create, update, refresh and delete helpers that run through a
 * DAO attached to it. With Object as the id type, the key type is not checked at compile time.
 */
public class CompanyData extends BaseDaoEnabled<Object, Object> {

    @DatabaseField(id = true)
    Integer auto_id;
    /**
     * The only Integer setting. Gson's integer reader accepts 250 or "250" but rejects 12.5 with a
     * syntax error. A missing value leaves null, which the not-null column refuses on insert.
     */
    @SerializedName("SCBVerifyAmount")
    @Expose
    @DatabaseField(useGetSet = true, canBeNull = false)
    private Integer SCBVerifyAmount;
    @SerializedName("SCBUsers")
    @Expose
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String SCBUsers;
    @SerializedName("ibftHint2")
    @Expose
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String ibftHint2;
    /**
     * With useGetSet = true, ORMLite reads and writes this column through getAppVersion and
     * setAppVersion. The accessor names must stay "get" or "set" plus the field name with its
     * first letter capitalized.
     */
    @SerializedName("appVersion")
    @Expose
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String appVersion;
    /**
     * A String rather than a boolean, so whatever text the JSON carries, such as "true" or "1", is
     * stored verbatim.
     */
    @SerializedName("mandatoryUpdate")
    @Expose
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String mandatoryUpdate;
    @SerializedName("companyPhone")
    @Expose
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String companyPhone;
    /**
     * Times are kept as raw strings with no parsing here, so their format is whatever the JSON
     * sends.
     */
    @SerializedName("minMovieTime")
    @Expose
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String minMovieTime;
    @SerializedName("cinemaStopTime")
    @Expose
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String cinemaStopTime;
    @SerializedName("cinemaStartTime")
    @Expose
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String cinemaStartTime;
    /**
     * Because this field is a String, the useGetSet lookup uses the get prefix and binds
     * getIsPurchaseFlowOn, not an is-style accessor.
     */
    @SerializedName("isPurchaseFlowOn")
    @Expose
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String isPurchaseFlowOn;
    @SerializedName("isPringUp")
    @Expose
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String isPringUp;
    /**
     * Seat limits are text too: Gson reads a JSON number 6 into this field as "6", keeping the
     * literal as written.
     */
    @SerializedName("maxBoxSeatsPerOrder")
    @Expose
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String maxBoxSeatsPerOrder;
    @SerializedName("maxSeatsPerOrder")
    @Expose
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String maxSeatsPerOrder;
    @SerializedName("vistaUserSessionTimeOutInMins")
    @Expose
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String vistaUserSessionTimeOutInMins;
    @SerializedName("SCBSms")
    @Expose
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String SCBSms;
    @SerializedName("SCBRelationNumber")
    @Expose
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String SCBRelationNumber;
    @SerializedName("bankDetailsGuideLine")
    @Expose
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String bankDetailsGuideLine;
    @SerializedName("creditCardHint")
    @Expose
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String creditCardHint;
    @SerializedName("ibftHint4")
    @Expose
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String ibftHint4;
    @SerializedName("ibftHint3")
    @Expose
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String ibftHint3;
    @SerializedName("cashHint2")
    @Expose
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String cashHint2;
    @SerializedName("cashHint1")
    @Expose
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String cashHint1;
    @SerializedName("cashHintEasyPay2")
    @Expose
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String cashHintEasyPay2;
    @SerializedName("cashHintEasyPay1")
    @Expose
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String cashHintEasyPay1;
    /**
     * Each numbered hint is its own JSON key and column. Adding another one needs a new field, its
     * annotations and a matching accessor pair.
     */
    @SerializedName("ibftHint1")
    @Expose
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String ibftHint1;
    @SerializedName("easyPayString")
    @Expose
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String easyPayString;
    @SerializedName("omniString")
    @Expose
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String omniString;
    @SerializedName("minWithdrawalAmount")
    @Expose
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String minWithdrawalAmount;
    @SerializedName("bankName")
    @Expose
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String bankName;
    @SerializedName("accountTitle")
    @Expose
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String accountTitle;
    @SerializedName("accountNumber")
    @Expose
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String accountNumber;
    @SerializedName("omniTitle")
    @Expose
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String omniTitle;
    /**
     * The underscore is part of the JSON key, the default column name and the accessor ORMLite
     * looks for (getTime_limit). Renaming the field alone changes both the column and the accessor
     * lookup.
     */
    @SerializedName("time_limit")
    @Expose
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String time_limit;
    @SerializedName("time_limit_msg")
    @Expose
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String time_limit_msg;
    @SerializedName("showNews")
    @Expose
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String showNews;
    /**
     * Like every persisted String here, a payload that omits this key leaves it null, and the
     * not-null column then makes the insert fail.
     */
    @SerializedName("lastUpdateTime")
    @Expose
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String lastUpdateTime;

    @SerializedName("isCompanyObjectUpdated")
    @Expose
    private String isCompanyObjectUpdated;


    /**
     * ORMLite does not call these accessors, because auto_id lacks useGetSet and is reached by
     * reflection.
     */
    public Integer getAuto_id() {
        return auto_id;
    }

    public void setAuto_id(Integer auto_id) {
        this.auto_id = auto_id;
    }

    /**
     * After a load from the database this returns null until a setter or Gson fills it.
     */
    public String getIsCompanyObjectUpdated() {
        return isCompanyObjectUpdated;
    }

    public void setIsCompanyObjectUpdated(String isCompanyObjectUpdated) {
        this.isCompanyObjectUpdated = isCompanyObjectUpdated;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getShowNews() {
        return showNews;
    }

    public void setShowNews(String showNews) {
        this.showNews = showNews;
    }

    public String getTime_limit_msg() {
        return time_limit_msg;
    }

    public void setTime_limit_msg(String time_limit_msg) {
        this.time_limit_msg = time_limit_msg;
    }

    public String getTime_limit() {
        return time_limit;
    }

    public void setTime_limit(String time_limit) {
        this.time_limit = time_limit;
    }

    public String getOmniTitle() {
        return omniTitle;
    }

    public void setOmniTitle(String omniTitle) {
        this.omniTitle = omniTitle;
    }

    /**
     * Kept as text, so leading zeros in a value like "0012" survive, where a numeric type would
     * drop them.
     */
    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getAccountTitle() {
        return accountTitle;
    }

    public void setAccountTitle(String accountTitle) {
        this.accountTitle = accountTitle;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * Text, while the only numeric setting is an Integer, so comparing this as an amount needs a
     * parse first.
     */
    public String getMinWithdrawalAmount() {
        return minWithdrawalAmount;
    }

    public void setMinWithdrawalAmount(String minWithdrawalAmount) {
        this.minWithdrawalAmount = minWithdrawalAmount;
    }

    public String getOmniString() {
        return omniString;
    }

    public void setOmniString(String omniString) {
        this.omniString = omniString;
    }

    public String getEasyPayString() {
        return easyPayString;
    }

    public void setEasyPayString(String easyPayString) {
        this.easyPayString = easyPayString;
    }

    public String getIbftHint1() {
        return ibftHint1;
    }

    public void setIbftHint1(String ibftHint1) {
        this.ibftHint1 = ibftHint1;
    }

    public String getCashHintEasyPay1() {
        return cashHintEasyPay1;
    }

    public void setCashHintEasyPay1(String cashHintEasyPay1) {
        this.cashHintEasyPay1 = cashHintEasyPay1;
    }

    public String getCashHintEasyPay2() {
        return cashHintEasyPay2;
    }

    public void setCashHintEasyPay2(String cashHintEasyPay2) {
        this.cashHintEasyPay2 = cashHintEasyPay2;
    }

    public String getCashHint1() {
        return cashHint1;
    }

    public void setCashHint1(String cashHint1) {
        this.cashHint1 = cashHint1;
    }

    public String getCashHint2() {
        return cashHint2;
    }

    public void setCashHint2(String cashHint2) {
        this.cashHint2 = cashHint2;
    }

    public String getIbftHint3() {
        return ibftHint3;
    }

    public void setIbftHint3(String ibftHint3) {
        this.ibftHint3 = ibftHint3;
    }

    public String getIbftHint4() {
        return ibftHint4;
    }

    public void setIbftHint4(String ibftHint4) {
        this.ibftHint4 = ibftHint4;
    }

    public String getCreditCardHint() {
        return creditCardHint;
    }

    public void setCreditCardHint(String creditCardHint) {
        this.creditCardHint = creditCardHint;
    }

    public String getBankDetailsGuideLine() {
        return bankDetailsGuideLine;
    }

    public void setBankDetailsGuideLine(String bankDetailsGuideLine) {
        this.bankDetailsGuideLine = bankDetailsGuideLine;
    }

    public String getSCBRelationNumber() {
        return SCBRelationNumber;
    }

    public void setSCBRelationNumber(String SCBRelationNumber) {
        this.SCBRelationNumber = SCBRelationNumber;
    }

    public String getSCBSms() {
        return SCBSms;
    }

    public void setSCBSms(String SCBSms) {
        this.SCBSms = SCBSms;
    }

    /**
     * Returns the timeout exactly as stored, e.g. "15", without parsing.
     */
    public String getVistaUserSessionTimeOutInMins() {
        return vistaUserSessionTimeOutInMins;
    }

    public void setVistaUserSessionTimeOutInMins(String vistaUserSessionTimeOutInMins) {
        this.vistaUserSessionTimeOutInMins = vistaUserSessionTimeOutInMins;
    }

    public String getMaxSeatsPerOrder() {
        return maxSeatsPerOrder;
    }

    public void setMaxSeatsPerOrder(String maxSeatsPerOrder) {
        this.maxSeatsPerOrder = maxSeatsPerOrder;
    }

    public String getMaxBoxSeatsPerOrder() {
        return maxBoxSeatsPerOrder;
    }

    public void setMaxBoxSeatsPerOrder(String maxBoxSeatsPerOrder) {
        this.maxBoxSeatsPerOrder = maxBoxSeatsPerOrder;
    }

    public String getIsPringUp() {
        return isPringUp;
    }

    public void setIsPringUp(String isPringUp) {
        this.isPringUp = isPringUp;
    }

    /**
     * ORMLite binds this getter to isPurchaseFlowOn under useGetSet, so renaming it breaks loading
     * and saving of that column.
     */
    public String getIsPurchaseFlowOn() {
        return isPurchaseFlowOn;
    }

    public void setIsPurchaseFlowOn(String isPurchaseFlowOn) {
        this.isPurchaseFlowOn = isPurchaseFlowOn;
    }

    public String getCinemaStartTime() {
        return cinemaStartTime;
    }

    public void setCinemaStartTime(String cinemaStartTime) {
        this.cinemaStartTime = cinemaStartTime;
    }

    public String getCinemaStopTime() {
        return cinemaStopTime;
    }

    public void setCinemaStopTime(String cinemaStopTime) {
        this.cinemaStopTime = cinemaStopTime;
    }

    public String getMinMovieTime() {
        return minMovieTime;
    }

    public void setMinMovieTime(String minMovieTime) {
        this.minMovieTime = minMovieTime;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public String getMandatoryUpdate() {
        return mandatoryUpdate;
    }

    public void setMandatoryUpdate(String mandatoryUpdate) {
        this.mandatoryUpdate = mandatoryUpdate;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getIbftHint2() {
        return ibftHint2;
    }

    public void setIbftHint2(String ibftHint2) {
        this.ibftHint2 = ibftHint2;
    }

    public String getSCBUsers() {
        return SCBUsers;
    }

    public void setSCBUsers(String SCBUsers) {
        this.SCBUsers = SCBUsers;
    }

    /**
     * Returns Integer, not int, so unboxing it into an int while the value is null throws
     * NullPointerException.
     */
    public Integer getSCBVerifyAmount() {
        return SCBVerifyAmount;
    }

    /**
     * ORMLite calls this setter with the column value when it loads a row.
     */
    public void setSCBVerifyAmount(Integer SCBVerifyAmount) {
        this.SCBVerifyAmount = SCBVerifyAmount;
    }
}
